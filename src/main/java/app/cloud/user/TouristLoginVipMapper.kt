package app.cloud.user

import app.cloud.api.CloudRequests
import app.log.AppLog
import io.reactivex.functions.Function

/**
 * Turns a tourist-login emission into the VIP info request. The emitted value itself is ignored.
 */
internal class TouristLoginVipMapper<T, R> : Function<T, Any> {
    companion object {
        val INSTANCE = TouristLoginVipMapper<Any, Any>()
    }

    override fun apply(t: T): Any {
        return t!!.let {
            AppLog.i("UserBehavior", "[touristLogin] ready to fetch vip info")
            CloudRequests.fetchVipInfo()
        }
    }
}
