/*
 * Error consumer for the tourist-login and VIP-info chain: it logs and then reports a failed login
 * with code -1 and the throwable's message, which may be null.
 */
package app.cloud.user

import app.log.AppLog
import com.cydafen.cloudinterface.user.UserBehavior
import io.reactivex.functions.Consumer

internal class TouristErrorConsumer<T : Any>(private val behavior: UserBehavior) : Consumer<T> {
    override fun accept(t: T) {
        t!!.let {
            AppLog.e("UserBehavior", "[touristLogin] or get-vip-info error occur")
            behavior.notifyLoginResult(false, -1, (it as Throwable).message)
        }
    }
}
