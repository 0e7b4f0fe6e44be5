package app.pdfscan.login

import android.app.Dialog
import android.view.View

/**
 * The close button of the login dialog.
 */
class CloseDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
