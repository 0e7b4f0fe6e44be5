/*
 * flatMap step of the fast-login chain: it ignores the login result it receives and returns a new
 * fetchVipInfo Observable, whose request carries the uid and token that UserAccount holds when
 * this mapper runs; one INSTANCE is shared.
 */
package app.cloud.user

import app.cloud.api.CloudRequests
import app.log.AppLog
import com.cydafen.cloudinterface.bean.vip.VipInfoResp
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class FastLoginVipMapper<T : Any, R> : Function<T, ObservableSource<VipInfoResp>> {
    companion object {
        val INSTANCE = FastLoginVipMapper<Any, Any>()
    }

    override fun apply(t: T): ObservableSource<VipInfoResp> {
        return t!!.let {
            AppLog.i("UserBehavior", "[fastLogin] ready to fetch vip info")
            CloudRequests.fetchVipInfo()
        }
    }
}
