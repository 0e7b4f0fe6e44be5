/*
 * Error-side counterpart: the value is cast to Throwable before anything else, so a non-Throwable
 * throws and the dialog stays open.
 */
package app.archive

import android.app.Dialog
import io.reactivex.functions.Consumer

class DismissErrorConsumer<T>(@JvmField val dialog: Dialog?, @JvmField val onError: ((Throwable) -> Unit)?)
    : Consumer<T> {
    override fun accept(error: T) {
        error as Throwable
        dialog?.dismiss()
        onError?.invoke(error)
    }
}
