package app.kit.tools

import android.app.Activity
import com.cydafen.cloudinterface.user.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import g.j.c.f

/**
 * The pay page's helpers: the keyed event bus (the pay result is posted under "pay_result") and a
 * login check that asks a tourist to log in first.
 */
object AppKit {

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): Observable<T> = LiveEventBus.get(key, type)

    /**
     * A logged-in user goes on at once; a tourist sees the login dialog, and onResult hears
     * whether the login succeeded.
     */
    @JvmStatic
    fun checkLogin(activity: Activity, onResult: (Boolean) -> Unit) {
        if (!User.getInstance().isTourist()) {
            onResult(true)
            return
        }
        f.showLoginDialog(activity, onResult)
    }
}
