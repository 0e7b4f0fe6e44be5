/*
 * Shows a PDF's pages as one vertical list and lets the user share the long image or save it for
 * editing. onCreate reads the path extra, observes the view model's pages and starts loading, and
 * showPages builds the adapter over the view model's document. Share and save both pass a VIP
 * check, then act on the image paths from exportLongPic. onPause frees the document and page
 * loader once the activity is finishing.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.ActivityPdfConvertToLongPicBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFLongPicPageAdapter
import com.cydafen.pdfscan.funclist.pdf.viewmodel.LongPicPreviewViewModel
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import app.core.common.ToastUtil
import app.lib.scan.feature.pdf.PageBean

class LongPicPreviewActivity : BaseActivity() {

    private val viewBindingLazy: Lazy<ActivityPdfConvertToLongPicBinding> = lazy {
        ActivityPdfConvertToLongPicBinding.inflate(
            LayoutInflater.from(this@LongPicPreviewActivity)
        )
    }
    private val viewBinding: ActivityPdfConvertToLongPicBinding
        get() = viewBindingLazy.value

    /**
     * Obtained through ViewModelProviders, so the same instance keeps the document and pages
     * across configuration changes.
     */
    private val previewViewModelLazy: Lazy<LongPicPreviewViewModel> = lazy {
        ViewModelProviders.of(this@LongPicPreviewActivity).get(LongPicPreviewViewModel::class.java)
    }
    private val previewViewModel: LongPicPreviewViewModel
        get() = previewViewModelLazy.value
    /**
     * Stays null until showPages runs, so onPause reaches it only through safe calls.
     */
    private var adapter: PDFLongPicPageAdapter? = null
    /**
     * Set after the first granted VIP check so later taps skip the dialog; it lives only as long
     * as this activity instance.
     */
    private var vipGranted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        var path: String? = null
        try {
            intent?.let { intent ->
                path = intent.getStringExtra("extra_pdf_path")
            }
            // A missing intent or an empty extra both leave path null or empty, so the screen
            // shows an error toast and closes.
            if (path.isNullOrEmpty()){
                ToastUtil.showToast(R.string.doc_open_failed)
                finish()
            }else{
                previewViewModel.pages.observe(
                    this, Observer { showPages(it) }
                )

                previewViewModel.initData(path!!)
            }
        } catch (e: Exception) {
            ToastUtil.showToast(R.string.doc_open_failed)
            finish()
        }

        viewBinding.backContainer.setOnClickListener {
            finish()
        }
        viewBinding.btnShare.setOnClickListener {
            if (vipGranted) share()
            else VipPermission.checkAndShowPermissionDialog(this, VipPermission.VipKey.LONG_IMG_SAVE) { _, granted ->
                if (granted && !isFinishing && !isDestroyed) {
                    share()
                    vipGranted = true
                }
            }

        }
        viewBinding.rlSelect.setOnClickListener {
            // This tag must match the one onKeyDown looks up to close the dialog on back.
            PdfLongBottomDialog().show(supportFragmentManager, "tag_precinct")
        }
        viewBinding.rlComplete.setOnClickListener {
            if (vipGranted) onLongPicSave()
            else VipPermission.checkAndShowPermissionDialog(this, VipPermission.VipKey.LONG_IMG_SAVE) { _, granted ->
                if (granted && !isFinishing && !isDestroyed) {
                    onLongPicSave()
                    vipGranted = true
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var isHandle = false
        val fragment = supportFragmentManager.findFragmentByTag("tag_precinct")
        // Back removes the dialog only while it is visible, and the key is then consumed;
        // otherwise the default handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode && fragment != null && fragment.isVisible) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            isHandle = true
        }
        return  if(isHandle){
            isHandle
        }else {
            super.onKeyDown(keyCode, event)
        }

    }

    override fun onPause() {
        super.onPause()
        // Resources are freed only when leaving for good, so an ordinary pause keeps the loaded
        // document.
        if (isFinishing) {
            previewViewModel.document?.destroy()
            previewViewModel.document = null
            adapter?.pageLoader?.stop(true)
            adapter?.pageLoader?.release()
        }
    }

    companion object Launcher {
        /**
         * @param pdfPath 文件路径
         */
        fun startActivity(activity: Context, pdfPath: String) {
            val intent = Intent(activity, LongPicPreviewActivity::class.java)
            intent.putExtra("extra_pdf_path", pdfPath)
            activity.startActivity(intent)
        }

    }

    fun showPages(pages: List<PageBean>) {
        // previewViewModel.document must be non-null when pages arrive, or the !! throws.
        adapter = PDFLongPicPageAdapter(this, previewViewModel.document!!)
        viewBinding.rvLongPic.adapter = adapter
        viewBinding.rvLongPic.layoutManager = LinearLayoutManager(this)
        // The divider drawable's intrinsic height becomes the gap above the first page and below
        // the last.
        LongImageItemDecoration( this,DividerItemDecoration.VERTICAL).run{
            setDrawable(
                getDrawable(R.drawable.pdf_long_image_divider_bg)!!
            )
            viewBinding.rvLongPic.addItemDecoration(this)
        }
        adapter?.run {
            items.clear()
            items.addAll(pages)
            this.notifyDataSetChanged()
        }
    }

    private fun onLongPicSave() {
        showLoading(getString(R.string.common_processing))
        // The exported paths go to runAsync, whose second block gets the archive result. Only a
        // non-null result opens the editor, and loading is dismissed in both cases.
        previewViewModel.exportLongPic { imgPaths ->
            runAsync(
                {
                    ImgDisposeUtil.archivePaths(FileType.PDF_2_LONG_PIC, "", imgPaths)
                },
                { archiveResponse ->
                    if (archiveResponse != null) {
                        MultiEditActivity.start(this, archiveResponse.archive!!)
                    }
                    dismissLoading()
                }
            )
        }

    }

    private fun share() {
        showLoading(getString(R.string.common_processing))
        // Loading is dismissed before the system share dialog opens with the exported paths.
        previewViewModel.exportLongPic { imgPaths ->
            dismissLoading()
            GCoreWrapper.getInstance().shareWrapper.openSysShareDialog(this, imgPaths, 0)
        }
    }

}
