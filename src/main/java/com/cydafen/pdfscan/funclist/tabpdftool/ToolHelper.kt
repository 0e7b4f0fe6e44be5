/*
 * Gathers the entry points the tools start: each function checks or picks its input, then hands it
 * to the converter, PDF client or screen that does the work. Image tools go through pickImages,
 * which opens the album picker and passes the chosen pictures to a callback. The slow steps,
 * turning pages into pictures and pictures into a PDF, run through runAsync behind a loading
 * dialog that every outcome dismisses. It holds no state of its own, though handleImageEdit writes
 * the shared picture config before starting the editor.
 */
package com.cydafen.pdfscan.funclist.tabpdftool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.base.main.func.convert.scaledialog.listener.ResultListener
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import app.core.common.ToastUtil
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.img.picker.ImagePicker2
import com.cydafen.img.picker.model.AlbumImage
import com.cydafen.itextpdf.PDFImageScale
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.PdfEncryptActivity
import com.cydafen.pdfscan.funclist.pdf.PdfInsertSignActivity
import com.cydafen.pdfscan.funclist.pdf.PdfSignatureActivity
import com.cydafen.pdfscan.funclist.pdf.PdfToolActivity
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.pdfscan.funclist.splicepic.ActivitySplicePic
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.health666.converter.R
import g.a.a.a.p.pdf.PDFResult

/** What the Tools tab's items (and the viewer's and hot-feature shortcuts) start. */
object ToolHelper {

    fun pdfToWord(activity: Activity, path: String?) {
        // A null path returns quietly, with no message.
        DocConvertUtil.pdfToWord(activity, path ?: return)
    }

    fun pdfToExcel(activity: Activity, path: String?) {
        // The VIP key and the convert type are passed together; a null path is ignored, as in
        // pdfToWord.
        DocConvertUtil.convertFromPdf(activity, path ?: return, VipPermission.VipKey.PDF_2_EXCEL, ConvertType.PDF_2_EXCEL)
    }

    fun startImageConvert(activity: Activity, path: String) = pdf2Pic(activity, path)

    /** Every page to a picture, kept as a new scanned document that then opens; a locked file is refused as the viewer tells it. */
    fun pdf2Pic(activity: Activity, path: String) {
        if (PdfUtils.isLocked(path)) return ToastUtil.show(R.string.pdf_has_encrypt)
        // The loading dialog exists only when the caller is a BaseActivity; otherwise every
        // dismiss below does nothing.
        val loading = (activity as? BaseActivity)?.showLoading(activity.getString(R.string.common_processing))
        PdfClient().convertPdfToImage(path, object : ResultListener<List<String>> {
            override fun onResult(result: PDFResult<List<String>>) {
                // A failed conversion just closes the loading dialog, without any message.
                if (!result.isSuccess) return run { loading?.dismiss() }
                // The picture paths are archived off the main thread as a PDF_2_PIC document, and
                // the archive then opens in MultiEditActivity; runAsync's last block closes the
                // dialog on the other path.
                runAsync({ ImgDisposeUtil.archivePaths(FileType.PDF_2_PIC, "", result.data!!)!! }, {
                    loading?.dismiss()
                    MultiEditActivity.startActivity(activity, it.archive!!)
                }) { loading?.dismiss() }
            }
        })
    }

    /** Pictures into a temporary PDF (each page as wide as its picture); [callback] gets its path, or "". */
    fun processImages(activity: BaseActivity, images: List<AlbumImage>, isTemp: Boolean, callback: (String) -> Unit) {
        activity.showLoading(activity.getString(R.string.common_processing))
        // isTemp picks the Temp folder over the Convert one; the output path is chosen before the
        // work starts and is what the callback receives.
        val out = DirsDefine.createPdfPath(if (isTemp) DirsDefine.PDFType.Temp else DirsDefine.PDFType.Convert, true)
        runAsync({
            PdfUtils.imagesToPdf(images.map { it.path }, out, PDFImageScale.FIT_PAGE_WIDTH, false, 0)
            out
        }, {
            activity.dismissLoading()
            callback(it)
        }) {
            activity.dismissLoading()
            // An empty path is how callers tell this outcome apart, as handleImageSignedOrSealed
            // does.
            callback("")
        }
    }

    fun handleImage2Pdf(activity: BaseActivity) {
        // Int.MAX_VALUE leaves the number of pictures uncapped.
        pickImages(activity, Int.MAX_VALUE) { images -> PDFActivity.openImages(activity, images.map { it.path }) }
    }

    fun handleSplicePic(activity: Activity) {
        pickImages(activity, Int.MAX_VALUE) { images -> ActivitySplicePic.start(activity, images.map { it.path }, FileType.NORMAL) }
    }

    fun handleImageEdit(activity: Activity) {
        pickImages(activity, Int.MAX_VALUE) { images ->
            // plain picked pictures, whatever mode the last camera or OCR flow left
            GCoreWrapper.instance.pictureConfig.pictureMode = Mode.PictureMode.DEFAULT
            GCoreWrapper.instance.pictureConfig.pictureGetType = Mode.PictureGetType.PHOTO_ALBUM
            // Each picked path becomes a bare PictureBean with only its path set.
            ImgProcessActivity.startActivity(activity, null, ArrayList(images.map { PictureBean().apply { path = it.path } }))
        }
    }

    /** Signs or seals pictures through the PDF signing screen, on a PDF made of them. */
    fun handleImageSignedOrSealed(activity: Activity) {
        // Only a BaseActivity can show the loading dialog that processImages needs, so any other
        // activity returns with no message.
        val base = activity as? BaseActivity ?: return
        pickImages(activity, Int.MAX_VALUE) { images ->
            processImages(base, images, true) { if (it.isNotEmpty()) PdfInsertSignActivity.startActivity(activity, it) }
        }
    }

    /** Crops a signature out of a picture and keeps it with the saved signatures. */
    fun handleExtractSignature(activity: BaseActivity) {
        // With a limit of 1, images[0] is the one picture picked.
        pickImages(activity, 1) { images ->
            PdfSignatureActivity.startSignatureWithPath(activity, images[0].path) {
                // Each signature cropped from the picture is stored, then a saved toast follows.
                PdfInsertSignVM.storeSign(it)
                ToastUtil.show(R.string.save_file_suc_tip)
            }
        }
    }

    /** Asks for a password and encrypts the first file with it, then shows the result screen; a locked file is refused as PdfToolActivity does. */
    fun showEncryptDialog(context: Context, paths: List<String>) {
        // Only the first path is used; an empty list returns quietly.
        val path = paths.firstOrNull() ?: return
        if (PdfUtils.isLocked(path)) return ToastUtil.show(R.string.pdf_encrypt_error)
        val view: View = View.inflate(context, R.layout.common_set_password_dialog, null)
        val passwordView = view.findViewById<EditText>(R.id.et_password)!!
        CommonDialog.ViewBuilder(context).setTitle(R.string.pdf_encrypt).setContentView(view)
            .addAction(context.getString(R.string.common_positive), ActionType.POSITIVE) {
                val password = passwordView.text.toString().trim()
                // The password is trimmed first, so one made only of spaces counts as empty and is
                // refused with a toast.
                if (TextUtils.isEmpty(password)) return@addAction ToastUtil.show(R.string.empty_password_tip)
                // Encryption runs inside the button handler on the calling thread, and the result
                // screen opens afterwards with the same path.
                PdfUtils.encrypt(path, password)
                PdfEncryptActivity.startActivity(context, path)
            }
            .addAction(context.getString(R.string.common_cancel), ActionType.NEGATIVE) {}
            .build().show()
    }

    /** The per-file PDF tools. */
    fun editFile(activity: BaseActivity, path: String) {
        activity.startActivity(Intent(activity, PdfToolActivity::class.java).putExtra("pdf_Path", path))
    }

    fun viewFile(activity: BaseActivity, path: String) = PDFActivity.openPdf(activity, path, false)

    private fun pickImages(activity: Activity, limit: Int, callback: (ArrayList<AlbumImage>) -> Unit) {
        val picker = ImagePicker2.build(activity, callback)
        picker.config.showCamera = false
        picker.config.showGif = false
        picker.config.multiSelect = true
        // limit caps how many pictures can be chosen; the camera and GIFs are left out, and
        // several pictures may be picked.
        picker.setMode(1, limit)
        picker.start()
    }
}
