package com.cydafen.pdfscan.funclist.pdf

import app.core.common.ToastUtil
import app.util2.file.FileCleaner
import com.health666.converter.R

class OnPanelItemClickCallback(private val activity: PDFActivity) : (ArrayList<String>)->Unit {

    override fun invoke(pdfPaths: ArrayList<String>) {
        // An empty path means the merge failed.
        activity.viewModel.pdfMerge(pdfPaths as MutableList<String>) { newPdfPath ->
            if (newPdfPath.isEmpty()) {
                ToastUtil.show(R.string.pdf_merge_fail)
            } else {
                // The view, loader path and title all switch to the merged file.
                activity.loadPdfFromPath(newPdfPath, 0)
                activity.pdfLoader.setPdfPath(newPdfPath)
                activity.viewBinding.titleBar.setTitle(FileCleaner.fileName(newPdfPath))
            }
        }
    }
}
