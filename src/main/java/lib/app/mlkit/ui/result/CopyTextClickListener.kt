/*
 * Copies the dialog's recognised text to the system clipboard as plain text labelled "ocr", then
 * confirms with a toast.
 */
package lib.app.mlkit.ui.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.core.common.ToastUtil
import com.health666.converter.R

/** Puts the text on the clipboard. */
class CopyTextClickListener(private val dialog: OcrResultDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; pasting gives the text alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("ocr", dialog.text()))
        ToastUtil.showToast(R.string.copy_to_clipboard_tip)
    }
}
