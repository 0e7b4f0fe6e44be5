/*
 * Converts the selected pages of a PDF through PdfUtils.pdfToLongImage and reports a PDFResult to
 * a listener through RenameFileRequest.runOnMain. It writes the result into Ref holders supplied
 * by the caller, so the caller and the queued callback share the same values. The conversion runs
 * on whatever thread calls invoke.
 */
package com.cydafen.pdfscan.funclist.pdf.core

import g.a.a.a.p.pdf.PDFResult
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.base.common.util.RenameFileRequest
import app.util2.AppUtil
import com.health666.converter.R
import kotlin.jvm.internal.Ref

/**
 * On success invoke sets only outPdfPath and isSuccess, and on failure only error, isSuccess and
 * errCode. Any field it does not set keeps the value the caller put in its holder.
 */
class PdfToLongImageTask(
    val outPdfPath: Ref.ObjectRef<String>,
    val pdfPath: String,
    val selectedIndexes: List<Int>,
    val isSuccess: Ref.BooleanRef,
    val error: Ref.ObjectRef<String>,
    val errCode: Ref.IntRef,
    val listenerOn: ResultListener<String>
) : () -> Unit{
    override fun invoke() {
        try {
            outPdfPath.element = PdfUtils.pdfToLongImage(pdfPath, selectedIndexes)
            // Success means a non-empty path was returned, and the file is not checked.
            isSuccess.element = outPdfPath.element.length > 0
        } catch (e: Exception) {
            error.element =
                AppUtil.getContext().getString(R.string.doc_convert_fail)
            isSuccess.element = false
            errCode.element = -1
        }

        // The callback reads the holders when it runs on the main thread, not when it is queued.
        RenameFileRequest.runOnMain(
            runnable = {
                listenerOn.onResult(
                    PDFResult(
                        isSuccess.element,
                        outPdfPath.element,
                        error.element,
                        errCode.element
                    )
                )
            }
        )
    }

}
