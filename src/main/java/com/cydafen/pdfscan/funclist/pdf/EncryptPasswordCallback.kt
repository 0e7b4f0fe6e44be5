package com.cydafen.pdfscan.funclist.pdf

import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import app.core.common.ToastUtil
import com.health666.converter.R

class EncryptPasswordCallback(
    private val activity: PDFActivity,
    private val passwordView: EditText
) : (AppCompatDialog) -> Unit {

    override fun invoke(dialog: AppCompatDialog) {
        val password = passwordView.editableText.toString().trim()
        // Whitespace-only input is trimmed to empty, so it is rejected and the dialog stays open.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(R.string.empty_password_tip)
        } else {
            // Password and encrypted flag are set together, before the dialog closes.
            activity.viewModel.apply {
                this.password = password
                this.isEncrypted = true
            }
            dialog.dismiss()
            ToastUtil.show(R.string.encrypt_success)
        }
    }
}
