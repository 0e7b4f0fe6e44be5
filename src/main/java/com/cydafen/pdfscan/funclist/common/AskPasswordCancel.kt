/*
 * Dialog action that only dismisses the given dialog, with no callback and no input read.
 */
package com.cydafen.pdfscan.funclist.common

import androidx.appcompat.app.AppCompatDialog

object AskPasswordCancel : ((AppCompatDialog) -> Unit) {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }

}
