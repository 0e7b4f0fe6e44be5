/*
 * Confirms a payment by repeatedly reloading the user's info and checking VIP status. It reports
 * the outcome as a toast, a stored "pay_result" boolean and a statistics log line. The paid flag
 * is shared by all polling rounds of one instance, so the success store and log happen once,
 * however many rounds find the user VIP. getPayChannel here returns 1, which the log labels as
 * WeChat unless a subclass overrides it.
 */
package com.cydafen.pdfscan.funclist.vippay.pay

import app.core.cloud.user.callback.UnbindCallback
import app.pay.channel.PayChannel
import app.base.common.util.RenameFileRequest as DelayTask
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.pay.response.ResponsePayOrderBean
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import app.stats.EventReporter as StatLogger
import app.core.common.ToastUtil
import app.core.common.store.PayResultStore

abstract class PayBase : PayChannel {

    /**
     * Set by the first polling round that finds the user VIP; nothing in this class clears it.
     */
    @JvmField
    internal var paid = false

    /**
     * 查询用户信息来确认订单
     */
    fun updatePayState(maxTryCnt: Int, param: PayReqParam, payOrder: ResponsePayOrderBean) {
        // Each round recurses with one fewer try whatever the result, fail or success. For
        // example, maxTryCnt 3 gives three user-info loads about a second apart, and then polling
        // stops.
        if (maxTryCnt <= 0) return
        if (!paid) {
            // Shown at the start of every round until a round sets paid.
            ToastUtil.showToast(R.string.common_pay_success)
        }
        DelayTask.post(1000) {
            UserBehavior.getInstance().loadUserInfo(object : UnbindCallback {
                override fun onFail(code: Int, message: String) {
                    updatePayState(maxTryCnt - 1, param, payOrder)
                }

                override fun onSuccess() {
                    if (User.getInstance().isVip()) {
                        // Only the first VIP result stores true and logs success; later rounds
                        // keep polling without repeating either.
                        if (!paid) {
                            paid = true
                            PayResultStore.putBoolean("pay_result", true)
                            showPayResultToast(1, param)
                        }
                        updatePayState(maxTryCnt - 1, param, payOrder)
                    } else {
                        updatePayState(maxTryCnt - 1, param, payOrder)
                    }
                }
            })
        }
    }

    fun onPayFailed(param: PayReqParam, payOrder: ResponsePayOrderBean) {
        ToastUtil.showToast(R.string.common_pay_failed)
        PayResultStore.putBoolean("pay_result", false)
        showPayResultToast(2, param)
    }

    fun onPayCancelled(param: PayReqParam, payOrder: ResponsePayOrderBean) {
        ToastUtil.showToast(R.string.common_pay_cancel)
        PayResultStore.putBoolean("pay_result", false)
        showPayResultToast(3, param)
    }

    fun showPayResultToast(code: Int, param: PayReqParam) {
        // Only codes 1, 2 and 3 produce a log line; any other code logs nothing.
        val payType = if (getPayChannel() == 1) "微信" else "支付宝"
        when (code) {
            1 -> {
                StatLogger.log("支付页面", "支付成功：$payType src: ${param.source}")
            }

            2 -> {
                StatLogger.log("支付页面", "支付失败：$payType src: ${param.source}")
            }

            3 -> {
                StatLogger.log("支付页面", "支付取消：$payType src: ${param.source}")
            }
        }

    }

    override fun getPayChannel(): Int {
        return 1
    }
}
