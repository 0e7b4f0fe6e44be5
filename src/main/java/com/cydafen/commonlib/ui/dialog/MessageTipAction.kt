package com.cydafen.commonlib.ui.dialog

import androidx.appcompat.app.AppCompatDialog

/** The cancel button of a message tip: closes it and answers false. */
class MessageTipAction(private val action: (Boolean) -> Unit) : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
        action(false)
    }
}
