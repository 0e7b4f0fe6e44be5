/*
 * Dialog action that reads the typed password and hands it to the callback before closing the
 * dialog.
 */
package com.cydafen.pdfscan.funclist.common

import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog

class AskPasswordConfirm(private val cb: (String) -> Unit,
                         private val passwordView: EditText) : ((AppCompatDialog) -> Unit) {
    override fun invoke(dialog: AppCompatDialog) {
        val password = passwordView.editableText.toString()
        // Only surrounding whitespace is trimmed; inner spaces stay in the password.
        cb.invoke(password.trim())
        dialog.dismiss()
    }

}
