package app.pdfscan.login

import android.app.Dialog
import android.view.View

/** The login dialog's close button. */
class CloseDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
