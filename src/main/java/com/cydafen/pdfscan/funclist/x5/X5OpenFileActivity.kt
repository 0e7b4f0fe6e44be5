/*
 * Previews a document named by the extra_file_path intent extra in OfficeReadView and offers
 * actions around it: converting to PDF, saving a copy, sharing, opening in another app and a
 * full-screen toggle. After 10 seconds, a hint to open the file in another app appears unless
 * interacted has been set. A successful preview sets that flag and also cancels the pending hint.
 * On finishing, the activity detaches the preview listener, stops the reader and removes the
 * pending hint.
 */
package com.cydafen.pdfscan.funclist.x5

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.health666.converter.R.drawable as IconResources
import app.core.common.ToastUtil
import app.ui.popup.PopupMenu
import app.util2.AnimationUtils2
import com.cydafen.commonlib.util.MainHandler
import app.core.common.util2.OtherAppOpener
import app.util2.file.FileCleaner
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.databinding.X5OpenFileActivityBinding
import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil
import com.cydafen.pdfscan.funclist.vippermission.VipPermission.VipKey
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import java.io.File

class X5OpenFileActivity : BaseActivity() {

    private val binding by lazy { X5OpenFileActivityBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Set by a successful preview or by tapping the full-screen button; once it is true,
     * showTipTask leaves the hint hidden.
     */
    private var interacted = false
    private val filePath by lazy { intent.getStringExtra("extra_file_path") ?: "" }
    private var showTipTask = Runnable {
        if (!interacted) {
            binding.userOtherAppOpen.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves before setContentView, so no listener or delayed task is set up when the path is
        // missing.
        if (filePath.isEmpty()) {
            ToastUtil.show(R.string.file_path_empty)
            finish()
            return
        }

        setContentView(binding.root)

        //title bar
        binding.titleBar.setBackIcon({
            finish()
        })

        binding.titleBar.setTitle(FileCleaner.fileName(filePath))

        var more = IconResources.common_title_bar_more
        binding.titleBar.setMoreIcon({
            it?.let {
                PopupMenu().apply {
                    widthDp = 120
                    addItem(R.string.user_other_app_open) {
                        openWithOtherApp()
                    }
                    showAtAnchor(
                        it,
                        -DensityUtil.dpToPx(20f)
                    )
                }
            }

        }, more)

        //preview file
        binding.officeReadView.listener = OfficeReadView.OpenCallback {
            if (it) {
                interacted = true
                binding.userOtherAppOpen.visibility = View.GONE
                MainHandler.handler.removeCallbacks(showTipTask)
            }
        }
        binding.officeReadView.openFile(filePath, false)
        binding.userOtherAppOpen.setOnClickListener { openWithOtherApp() }

        // The hint appears 10_000 ms after creation unless a successful preview, or onPause while
        // finishing, removes the task first.
        MainHandler.handler.postDelayed(showTipTask, 10_000)

        //全屏按钮容器
        binding.fullscreen.setOnClickListener {
            interacted = true
            // Computed from bar visibility before toggling: it is true only when both bars are
            // already hidden. The current FLAG_FULLSCREEN bit then decides the direction, with the
            // animation callbacks adjusting this button afterwards.
            binding.exitFullscreen.isVisible =
                binding.bottomBar.isVisible.not() && binding.titleBar.isVisible.not()

            //切换全屏
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0) {
                showDefaultMode()
            } else {
                showFullScreenMode()
            }
        }
        //转pdf
        binding.convert2Pdf.setOnClickListener {
            // The lowercase extension picks the conversion. Word, Excel and PowerPoint extensions
            // go to convertToPdf with their matching VIP key and convert type; any other
            // extension, such as .log, goes to txtToPdf.
            when (FileCleaner.fileType(filePath).lowercase()) {
                "doc", "docx" -> DocConvertUtil.convertToPdf(this, filePath, VipKey.WORD_2_PDF, ConvertType.WORD_2_PDF)
                "xls", "xlsx" -> DocConvertUtil.convertToPdf(this, filePath, VipKey.EXCEL_2_PDF, ConvertType.EXCEL_2_PDF)
                "ppt", "pptx" -> DocConvertUtil.convertToPdf(this, filePath, VipKey.PPT_2_PDF, ConvertType.PPT_2_PDF)
                else -> DocConvertUtil.txtToPdf(this, filePath)
            }
        }

        //另存为
        binding.saveAs.setOnClickListener {
            saveAs()
        }

        //分享
        binding.share.setOnClickListener {
            GCoreWrapper.instance.shareWrapper.shareFile(this, filePath, 0)
        }

        //退出全屏按钮
        binding.exitFullscreen.setOnClickListener {
            showDefaultMode()
        }
    }

    /**
     * Clears FLAG_FULLSCREEN and, on Android 9 and later, resets the cutout mode to default, then
     * slides each hidden bar back in over 150 ms. exitFullscreen is hidden only after the bottom
     * bar animation ends.
     */
    private fun showDefaultMode() {
        window.attributes = window.attributes.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        if (!binding.titleBar.isVisible) {
            AnimationUtils2.showTop(binding.titleBar, 150L)
        }
        if (!binding.bottomBar.isVisible) {
            AnimationUtils2.showBottom(binding.bottomBar, 150L) {
                binding.exitFullscreen.visibility = View.GONE
            }
        }
    }

    /**
     * Sets FLAG_FULLSCREEN, lets content extend into short-edge cutouts on Android 9 and later,
     * and slides visible bars out. exitFullscreen is shown after the bottom bar is hidden.
     */
    private fun showFullScreenMode() {
        window.attributes = window.attributes.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        if (binding.titleBar.isVisible) {
            AnimationUtils2.hideTop(binding.titleBar, 150L)
        }

        if (binding.bottomBar.isVisible) {
            AnimationUtils2.hideBottom(binding.bottomBar, 150L) {
                binding.exitFullscreen.visibility = View.VISIBLE
            }
        }
    }

    /** Keeps a copy among the app's documents, in the folder of its kind. */
    private fun saveAs() {
        // The folder is chosen by lowercase extension, the same way as for convert2Pdf; for
        // example, report.XLSX goes to excelDir under its own name.
        val dir = when (FileCleaner.fileType(filePath).lowercase()) {
            "doc", "docx" -> DirsDefine.wordDir
            "xls", "xlsx" -> DirsDefine.excelDir
            "ppt", "pptx" -> DirsDefine.pptDir
            else -> DirsDefine.txtDir
        }
        val dest = File(dir, FileCleaner.fileName(filePath))
        // When the file already sits at the destination, the copy is skipped and success is
        // reported. Otherwise ensureDir runs first, the copy runs only if the folder is ready, and
        // a copyFile result of -1 counts as failure.
        if (dest.absolutePath != File(filePath).absolutePath && (!FileCleaner.ensureDir(dir) || FileCleaner.copyFile(filePath, dest.path) == -1L)) {
            ToastUtil.show(R.string.common_processing_failed)
        } else {
            ToastUtil.show(R.string.save_file_suc_tip)
        }
    }

    private fun openWithOtherApp() {
        OtherAppOpener.open(applicationContext, filePath)
    }

    override fun onPause() {
        super.onPause()
        // Cleanup runs only when the activity is finishing, so an ordinary pause leaves the reader
        // and the pending hint untouched.
        if (isFinishing) {
            binding.officeReadView.listener = null
            binding.officeReadView.readerView.onStop()
            binding.officeReadView.listener = null
            MainHandler.handler.removeCallbacks(showTipTask)
        }
    }
}
