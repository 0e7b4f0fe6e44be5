/*
 * Dialog action that dismisses the given dialog and then finishes the PDF activity, leaving the
 * viewer.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog

class CancelPasswordCallback(
    private val activity: PDFActivity
) : (AppCompatDialog) -> Unit {

    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
