/*
 * Starts a WeChat Pay payment. It posts an order request to the cloud API on the shared
 * CloudExecutor pool. Back on the main thread, it serialises the returned wxResp to JSON and gives
 * it to the WeChat API together with a WxPayCallback. Refused orders and failed requests run
 * onPayFailed and pass false to the caller's callback.
 */
package app.pay.channel

import android.app.Activity
import com.cydafen.cloudinterface.bean.pay.request.OrderParams
import com.cydafen.cloudinterface.bean.pay.request.RequestPayOrderBean
import com.cydafen.cloudinterface.bean.pay.request.WxReq
import com.cydafen.cloudinterface.bean.pay.response.ResponsePayOrderBean
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.pdfscan.funclist.vippay.pay.PayBase
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import com.cydafen.wxapi.WXApi
import app.cloud.api.CloudAPIBuilder
import app.log.AppLog
import com.google.gson.Gson
import java.lang.ref.SoftReference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WxPayChannel : PayBase() {
    override fun pay(activity: SoftReference<Activity>,
                     param: PayReqParam,
                     callback: ((Boolean) -> Unit)?): String {
        val requestPayOrderBean = RequestPayOrderBean()
        requestPayOrderBean.orderParams = OrderParams().apply {
            scene = "vip_pay"
            extraInfo = Gson().toJson(param);
        }
        // The request has the same shape as in AliPayChannel, except that wxReq is filled instead
        // of aliReq and getPayOder is called.
        requestPayOrderBean.wxReq = WxReq().apply {
            tradeType = "app"
            appId = "YOUR_WECHAT_APP_ID"
        }
        requestPayOrderBean.couponIds = param.couponIds.filter { it.length > 0 }

        CloudAPIBuilder
            .build(requestPayOrderBean, true)
            .getPayOder(requestPayOrderBean)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val responsePayOrderBean: ResponsePayOrderBean = it
                // A missing common block makes ret null, which is treated as a refusal too.
                if (responsePayOrderBean.common?.ret != 0) {
                    AppLog.logger.d("PayCore", "get order failed ret = ${responsePayOrderBean.common?.ret}")
                    onPayFailed(param, responsePayOrderBean)
                    callback?.invoke(false)
                } else if (responsePayOrderBean.common?.ret == 0) {
                    // doWxpay takes the order's wxResp as a JSON string rather than as an object.
                    // A null wxResp is still encoded by Gson as the text null and passed on.
                    val wxResp = Gson().toJson(responsePayOrderBean.wxResp);
                    AppLog.logger.d("PayCore", wxResp)
                    WXApi.getInstance()
                        .doWxpay(wxResp, WxPayCallback(this@WxPayChannel, param, responsePayOrderBean, callback))
                }
            }, {
                // a failed request ends like a refused order
                onPayFailed(param, ResponsePayOrderBean())
                callback?.invoke(false)
            })

        // The returned string is always empty, and the result reaches the caller only through
        // callback.
        return ""
    }
}
