/*
 * Task that starts document conversion for the file currently held by the PDF activity's view
 * model.
 */
package com.cydafen.pdfscan.funclist.pdf

import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil

class DocConvertTask(
    private val activity: PDFActivity
) : ()-> Unit {

    override fun invoke() {
        // With no file path, nothing happens.
        activity.viewModel.filePath?.let {
            DocConvertUtil.convert(activity, it)
        }
    }
}
