package com.cydafen.pdfscan.funclist.invitevip.exchange

import android.app.Activity
import app.cloud.api.CloudAPIBuilder
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.invitevip.ExchangeVipReq
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.cloudinterface.user.UserBehavior
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Redeems an exchange or invite code on the server. Accepted: the account's VIP state is loaded
 * again; refused: the server's reason is shown. The callback hears which.
 */
object DoExchangeVip {

    fun doExchange(activity: Activity, code: String, callback: (Boolean) -> Unit) {
        val req = ExchangeVipReq(code)
        CloudAPIBuilder.build(req, true).exchangeVip(req)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.common.ret == 0) {
                    ToastUtil.show(R.string.lay_free_vip_received)
                    UserBehavior.getInstance().loadUserInfo()
                    callback(true)
                } else {
                    ToastUtil.show(it.common.msg)
                    callback(false)
                }
            }, {
                ToastUtil.show(activity.getString(R.string.exchange_vip) + ": " + it.message)
                callback(false)
            })
    }
}
