/*
 * Last success step of the tourist-login chain: it logs, then casts the item to VipInfoResp and
 * applies it through applyVipInfo; an item of another type throws ClassCastException.
 */
package app.cloud.user

import app.log.AppLog
import com.cydafen.cloudinterface.bean.vip.VipInfoResp
import com.cydafen.cloudinterface.user.UserBehavior
import io.reactivex.functions.Consumer

internal class TouristVipConsumer<T : Any>(private val behavior: UserBehavior) : Consumer<T> {
    override fun accept(t: T) {
        t!!.let {
            AppLog.i("UserBehavior", "[touristLogin] fetch vip info succeed")
            behavior.applyVipInfo(it as VipInfoResp)
        }
    }
}
