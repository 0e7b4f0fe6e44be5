/*
 * Starts an Alipay payment in two steps. It first posts an order request to the cloud API on the
 * shared CloudExecutor pool. Back on the main thread, it hands the returned orderInfo to
 * AliPayHelper through PayRunnable. AliPayCallback then carries the outcome to this channel's
 * hooks and to the caller's callback. A refused order or a failed request passes false.
 */
package app.pay.channel

import android.app.Activity
import app.pay.alipay.AliPayHelper
import app.pay.alipay.PayRunnable
import com.cydafen.cloudinterface.bean.pay.request.AliReq
import com.cydafen.cloudinterface.bean.pay.request.OrderParams
import com.cydafen.cloudinterface.bean.pay.request.RequestPayOrderBean
import com.cydafen.cloudinterface.bean.pay.response.ResponsePayOrderBean
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.pdfscan.funclist.vippay.pay.PayBase
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import app.cloud.api.CloudAPIBuilder
import app.log.AppLog
import com.google.gson.Gson
import java.lang.ref.SoftReference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AliPayChannel : PayBase() {
    override fun pay(activity: SoftReference<Activity>, param: PayReqParam, callback: ((Boolean) -> Unit)?): String {
        val requestPayOrderBean = RequestPayOrderBean()
        requestPayOrderBean.orderParams = OrderParams().apply {
            scene = "vip_pay"
            // The whole PayReqParam travels as JSON in extraInfo, so any field added to it is sent
            // with the order request too.
            extraInfo = Gson().toJson(param);
        }
        requestPayOrderBean.aliReq = AliReq().apply {
            tradeType = "app"
            appId = "YOUR_ALIPAY_APP_ID"
        }
        // Zero-length coupon ids are dropped, so ["a", ""] becomes ["a"].
        requestPayOrderBean.couponIds = param.couponIds.filter { it.length > 0 }
        CloudAPIBuilder
            .build(requestPayOrderBean, true)
            .getAliPayOder(requestPayOrderBean)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val responsePayOrderBean: ResponsePayOrderBean = it
                // A null common block gives a null ret, which also counts as a refusal, so the
                // next branch runs only when ret is exactly 0.
                if (responsePayOrderBean.common?.ret != 0) {
                    AppLog.logger.d("PayCore", "get order failed ret = ${responsePayOrderBean.common?.ret}")
                    onPayFailed(param, responsePayOrderBean)
                    callback?.invoke(false)
                } else if (responsePayOrderBean.common?.ret == 0) {

                    // orderInfo is passed to PayRunnable as this. The activity is checked first
                    // because the SoftReference may already be cleared.
                    responsePayOrderBean.orderInfo?.run {
                        if (activity.get() != null) {
                            // the Alipay SDK call blocks, so it runs on its own thread
                            Thread(
                                PayRunnable(
                                    AliPayHelper(
                                        activity.get()!!,
                                        AliPayCallback(this@AliPayChannel, param, responsePayOrderBean, callback)
                                    ),
                                    this
                                )
                            ).start()

                        }
                    }
                }
            }, {
                // a failed request ends like a refused order
                onPayFailed(param, ResponsePayOrderBean())
                callback?.invoke(false)
            })
        // The returned string is always empty, and results reach the caller only through callback.
        return ""
    }

    override fun getPayChannel(): Int {
        // Channel id 2, the same payType value for which PayDispatcher creates an AliPayChannel.
        return 2
    }
}
