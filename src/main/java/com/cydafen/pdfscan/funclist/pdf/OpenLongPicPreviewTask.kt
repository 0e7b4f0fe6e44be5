package com.cydafen.pdfscan.funclist.pdf

/**
 * Task that delegates straight to the PDF activity's toLongPicture step.
 */
class OpenLongPicPreviewTask(private val activity: PDFActivity) : ()-> Unit {
    override fun invoke() {
        activity.toLongPicture()
    }
}
