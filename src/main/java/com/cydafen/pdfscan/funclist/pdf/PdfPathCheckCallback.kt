/*
 * Checks that a conversion really produced a file. It first hides the loading dialog. If the
 * output is missing, it starts the image-to-PDF conversion again with one fewer retry; otherwise
 * the outcome goes to the caller's callback.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.app.Activity
import g.a.a.a.p.pdf.PDFResult
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.log.AppLog
import app.util2.file.FileCleaner
import com.cydafen.commonlib.ui.dialog.LoadingDialog

class PdfPathCheckCallback(
    private val dialog: LoadingDialog,
    private val activity: Activity,
    private val pdfPaths: List<String>,
    private val retryCount: Int,
    private val callback: (Boolean, String) -> Unit
) : ResultListener<String> {

    override fun onResult(result: PDFResult<String>) {
        dialog.dismiss()
        val pdfPath = result.data
        // When the file exists, the callback gets result.isSuccess and the path, with a null path
        // replaced by an empty string.
        if (!FileCleaner.exists(pdfPath)) {
            AppLog.debug(PDFActivity.TAG,
                "文件不存在 pdfPath: $pdfPath 重试一次，pdf存储到内部目录")
            // The retry passes false and retryCount minus one; for example, 2 becomes 1. How those
            // stop the retries is decided inside convertImagesToPdf.
            PDFActivity.convertImagesToPdf(activity, pdfPaths, false, retryCount - 1, callback)
        } else callback.invoke(result.isSuccess, pdfPath ?: "")
    }
}
