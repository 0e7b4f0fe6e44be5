/*
 * Merges the selected PDFs into one file and, on success, switches the viewer over to it. It loads
 * the merged file, tells the view model the file was replaced and sets the title bar to the new
 * file's name.
 */
package com.cydafen.pdfscan.funclist.pdf

import app.core.common.ToastUtil
import app.util2.file.FileCleaner
import com.health666.converter.R
import app.base.main.func.convert.scaledialog.listener.ResultListener
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import g.a.a.a.p.pdf.PDFResult

class OnPanelItemClickCallback(private val activity: PDFActivity) : (ArrayList<String>)->Unit {

    override fun invoke(pdfPaths: ArrayList<String>) {
        PdfClient().pdfMerge(pdfPaths, object : ResultListener<String> { override fun onResult(result: PDFResult<String>) {
            // A missing result path becomes an empty string, which is reported as a merge failure.
            val newPdfPath = result.data ?: ""
            if (newPdfPath.isEmpty()) {
                ToastUtil.show(R.string.pdf_merge_fail)
            } else {
                // All three updates use the same merged path, so the view, the model and the title
                // stay in step.
                activity.loadPdf(newPdfPath, 0)
                activity.viewModel.onFileReplaced(newPdfPath)
                activity.viewBinding.titleBar.setTitle(FileCleaner.fileName(newPdfPath))
            }
        } })
    }
}
