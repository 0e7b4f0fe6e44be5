/*
 * Dialog callback that closes the dialog and finishes the activity without saving the document.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog

class SaveCancelAction(
    private val activity: PDFActivity
) : Function1<AppCompatDialog, Unit> {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
