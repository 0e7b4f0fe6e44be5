/*
 * Error consumer for an unbind request: it logs the unbind type and reports failure to the
 * optional callback with code -1 and the throwable's message; with a null callback it only logs.
 */
package app.cloud.user

import app.core.cloud.user.callback.UnbindCallback
import app.log.AppLog
import com.cydafen.cloudinterface.user.model.UnbindType
import io.reactivex.functions.Consumer

internal class UnbindErrorConsumer<T : Any>(private val type: UnbindType, private val callback: UnbindCallback?) : Consumer<T> {
    override fun accept(t: T) {
        t!!.let {
            AppLog.e("UserBehavior", "failed to unbind, type: $type")
            callback?.onFail(-1, (it as Throwable).message)
        }
    }
}
