package com.cydafen.commonlib.ui.dialog

import androidx.appcompat.app.AppCompatDialog

/** The OK button of a message tip: closes it and answers true. */
class MessageTipBuilderAction(private val action: (Boolean) -> Unit) : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
        action(true)
    }
}
