package app.cloud.user

import app.cloud.api.CloudRequests
import app.log.AppLog
import io.reactivex.functions.Function

/**
 * Turns a fast-login emission into the VIP info request. The emitted value itself is ignored.
 */
internal class FastLoginVipMapper<T, R> : Function<T, Any> {
    companion object {
        val INSTANCE = FastLoginVipMapper<Any, Any>()
    }

    override fun apply(t: T): Any {
        return t!!.let {
            AppLog.i("UserBehavior", "[fastLogin] ready to fetch vip info")
            CloudRequests.fetchVipInfo()
        }
    }
}
