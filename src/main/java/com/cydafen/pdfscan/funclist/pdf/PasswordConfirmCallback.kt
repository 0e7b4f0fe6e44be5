package com.cydafen.pdfscan.funclist.pdf

import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import app.core.common.ToastUtil
import com.health666.converter.R

class PasswordConfirmCallback(
    private val activity: PDFActivity,
    private val passwordView: EditText,
    private val openFinish: () -> Unit
) : (AppCompatDialog) -> Unit {

    override fun invoke(dialog: AppCompatDialog) {
        val model = activity.viewModel
        // Taken as typed, so surrounding spaces count toward the check.
        val password = passwordView.editableText.toString()
        // The document must be open before this dialog is confirmed.
        val passwordCorrect = !model.document!!.isLocked(password)
        if (passwordCorrect) {
            model.password = password
        }

        // A wrong password clears the field and keeps the dialog open for another try.
        if (passwordCorrect) {
            model.openDocument {}

            dialog.dismiss()
            openFinish.invoke()
        } else {
            ToastUtil.show(R.string.pdf_dlog_password_retry)
            passwordView.setText("")
        }
    }
}
