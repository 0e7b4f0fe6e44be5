/*
 * Stateless dialog action that dismisses the encrypt dialog and does nothing else.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog

object EncryptDismissCallback : (AppCompatDialog) -> Unit {

    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
