/*
 * Receives the outcome of a conversion as a success flag and a PDF path, then opens that PDF or
 * shows a failure toast.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.app.Activity
import app.core.common.ToastUtil
import com.health666.converter.R

class OpenDocumentCallback(
    private val activity: Activity
) : (Boolean, String) -> Unit {

    override fun invoke(isSuccess: Boolean, pdfPath: String) {
        if (isSuccess) {
            // If opening throws, the stack trace is only printed and the user sees no message.
            try {
                PDFActivity.openPdf(activity, pdfPath, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.show(R.string.convert_failed)
        }
    }
}
