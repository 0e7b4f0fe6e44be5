/*
 * RxJava Consumer that first dismisses the dialog, if there is one, and then passes the value to
 * the callback, if there is one.
 */
package app.archive

import android.app.Dialog
import io.reactivex.functions.Consumer

class DismissConsumer<T>(@JvmField val dialog: Dialog?, @JvmField val callback: ((T) -> Unit)?) : Consumer<T> {
    override fun accept(t: T) {
        dialog?.dismiss()
        callback?.invoke(t)
    }
}
