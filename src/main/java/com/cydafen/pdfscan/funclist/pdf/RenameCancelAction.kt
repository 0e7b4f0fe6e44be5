package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog

import app.util2.file.FileCleaner

class RenameCancelAction(
    private val activity: PDFActivity
) : Function1<AppCompatDialog, Unit> {
    override fun invoke(dialog: AppCompatDialog) {
        val viewModel = activity.getViewModel()
        // Cancel deletes the file at the current path rather than keeping it.
        FileCleaner.deleteFile(viewModel.filePath ?: "")
        dialog.dismiss()
        activity.finish()
    }
}
