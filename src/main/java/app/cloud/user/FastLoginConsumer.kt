/*
 * Success consumer for the fast-login response: it casts the item to LoginResponseBean, hands it
 * to processLoginResult and then logs, so the success log appears only if processing does not
 * throw.
 */
package app.cloud.user

import app.log.AppLog
import com.cydafen.cloudinterface.bean.login.response.LoginResponseBean
import com.cydafen.cloudinterface.user.UserBehavior
import io.reactivex.functions.Consumer

internal class FastLoginConsumer<T : Any>(private val behavior: UserBehavior) : Consumer<T> {
    override fun accept(t: T) {
        t!!.let {
            behavior.processLoginResult(it as LoginResponseBean)
            AppLog.i("UserBehavior", "[fastLogin] succeed")
        }
    }
}
