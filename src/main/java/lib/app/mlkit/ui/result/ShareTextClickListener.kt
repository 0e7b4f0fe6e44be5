/*
 * Builds a plain-text send intent and starts it through a chooser titled with the share string.
 */
package lib.app.mlkit.ui.result

import android.content.Intent
import android.view.View
import com.health666.converter.R

/** Hands the text to the system share sheet. */
class ShareTextClickListener(private val dialog: OcrResultDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // text() is read at click time, so it matches the current picks or edits, and gives every
        // word when none is picked.
        intent.putExtra(Intent.EXTRA_TEXT, dialog.text())
        dialog.activity.startActivity(Intent.createChooser(intent, dialog.context.getString(R.string.common_share)))
    }
}
