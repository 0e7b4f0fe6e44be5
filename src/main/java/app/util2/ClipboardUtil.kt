/*
 * Copies text to the clipboard as a plain-text clip labelled "text", storing null as an empty
 * string; AppUtil's context must be set.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtil {

    @JvmStatic
    fun copy(text: CharSequence?) {
        val manager = AppUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
