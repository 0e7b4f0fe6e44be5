/*
 * When run, gives the field focus first and then asks SoftKeyboardUtil to show the keyboard for
 * it.
 */
package app.tab.tool

import android.widget.EditText
import com.cydafen.commonlib.util.SoftKeyboardUtil

class ShowKeyboardRunnable(private val editText: EditText): Runnable {
    override fun run() {
        editText.requestFocus()
        SoftKeyboardUtil.showKeyboard(editText)
    }
}
