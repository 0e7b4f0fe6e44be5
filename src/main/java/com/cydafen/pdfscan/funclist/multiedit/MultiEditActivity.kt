package com.cydafen.pdfscan.funclist.multiedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.MultiEditActivityBinding
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.health666.converter.R

/** A scanned document (the archive handed in): MultiEditFragment shows and edits its pages. */
class MultiEditActivity : BaseActivity() {
    lateinit var archive: ArchiveResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        archive = intent.getParcelableExtra(EXTRA_ARCHIVE) ?: return finish()
        val binding = MultiEditActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = archive.archiveTitle
        if (savedInstanceState == null) {
            val fragment = MultiEditFragment()
            fragment.arguments = Bundle().apply { putParcelable(EXTRA_ARCHIVE, archive) }
            supportFragmentManager.beginTransaction().replace(R.id.document_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_ARCHIVE = "extra_archive"
        const val EXTRA_MODE = "extra_mode"

        private fun intent(context: Context, archive: ArchiveResponse) =
            Intent(context, MultiEditActivity::class.java).putExtra(EXTRA_ARCHIVE, archive)

        fun start(activity: Activity, archive: ArchiveResponse) = activity.startActivity(intent(activity, archive))

        /** mode 1 (continue shooting) opens the camera at once to add pages; 2 (view the pictures) only shows them. */
        fun startActivity(activity: Activity, archive: ArchiveResponse, mode: Int = 0) =
            activity.startActivity(intent(activity, archive).putExtra(EXTRA_MODE, mode))

        fun startActivityForResult(activity: Activity, fragment: Fragment, archive: ArchiveResponse, requestCode: Int) =
            fragment.startActivityForResult(intent(activity, archive), requestCode)
    }
}
