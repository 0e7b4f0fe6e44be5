/*
 * Screen that hosts SplicePicFragment for splicing pictures. start passes the file paths as a
 * string array and the file type as an int extra. On first creation, onCreate copies these into
 * SplicePicViewModel, sets up the title bar, and attaches the fragment. Back presses go to the
 * fragment first and reach the default handling only when the fragment does not consume them.
 */
package com.cydafen.pdfscan.funclist.splicepic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.SplicePicActivityBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import unnamed.TitleBarClickListener

class ActivitySplicePic: BaseActivity() {

    companion object {
        fun start(activity: Activity, filePathList: List<String>, fileType: FileType){
            // With an empty list, the activity is never launched.
            if (filePathList.isEmpty()) return
            val intent = Intent(activity, ActivitySplicePic::class.java)
            intent.putExtra("extra_file_path_list", filePathList.toTypedArray())
            intent.putExtra("extra_file_type", fileType.value)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: SplicePicActivityBinding
    lateinit var splicePicVM: SplicePicViewModel
    lateinit var splicePicFragment: SplicePicFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splice_pic_activity)

        splicePicVM = ViewModelProviders.of(this).get(SplicePicViewModel::class.java)
        // This stays true only when savedInstanceState is null and the path-array extra is
        // present. When the activity is recreated with a non-null bundle, it stays false and the
        // activity finishes below.
        var savedState = false
        if (savedInstanceState == null) {
            val filePathList = intent?.getStringArrayExtra("extra_file_path_list")
            // If the intent or the extra is missing, FileType.NORMAL.value is used.
            val fileType = intent?.getIntExtra(
                "extra_file_type",
                FileType.NORMAL.value
            ) ?: FileType.NORMAL.value
            if (filePathList != null) {
                // Clearing first means the ViewModel holds only this intent's paths, without
                // duplicates from any earlier fill.
                splicePicVM.filePaths.clear()
                splicePicVM.filePaths.addAll(filePathList)
                splicePicVM.fileType = fileType
                savedState = true
            }
        }

        if (!savedState) {
            finish()
            return
        }

        binding.titleBar.setBackIcon(TitleBarClickListener(0, this))
        binding.titleBar.setTitle(R.string.splice_pic)
        binding.titleBar.setMoreIcon(
            TitleBarClickListener(1, this),
            R.drawable.splice_pic_icon_page_size
        )

        splicePicFragment = SplicePicFragment()
        // commitNow applies the replace synchronously, so the fragment is attached before onCreate
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.puzzle_container, splicePicFragment)
            .commitNow()
    }

    override fun onBackPressed() {
        // the fragment returns true when it has taken over the back press
        if (!splicePicFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
