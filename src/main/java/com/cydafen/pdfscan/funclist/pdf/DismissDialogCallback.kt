/*
 * Stateless dialog action that dismisses the dialog it receives and does nothing else.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog

object DismissDialogCallback : (AppCompatDialog) -> Unit {

    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
