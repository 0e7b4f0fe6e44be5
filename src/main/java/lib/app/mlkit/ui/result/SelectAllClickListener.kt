/*
 * Any click runs the dialog's selectAll for whichever tab is shown.
 */
package lib.app.mlkit.ui.result

import android.view.View

class SelectAllClickListener(private val dialog: OcrResultDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.selectAll()
    }
}
