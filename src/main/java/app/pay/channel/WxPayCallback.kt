/*
 * Relays WeChat Pay outcomes to the owning WxPayChannel and to the caller's optional callback,
 * logging each one under the PayCore tag. Errors and cancels run the channel's failure or cancel
 * hook and pass false. Success passes state 5 to updatePayState and passes true.
 */
package app.pay.channel

import app.log.AppLog
import app.wx.pay.WxPayListener
import com.cydafen.cloudinterface.bean.pay.response.ResponsePayOrderBean
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import com.cydafen.wxapi.pay.WXPayResultCode

class WxPayCallback(val channel: WxPayChannel,
                    val param: PayReqParam,
                    val order: ResponsePayOrderBean,
                    val callback: ((Boolean) -> Unit)?) : WxPayListener {
    /**
     * errCode is not inspected, so every WXPayResultCode error takes this same path.
     */
    override fun onError(errCode: WXPayResultCode) {
        AppLog.logger.d("PayCore", "wechatPay error")
        channel.onPayFailed(param, order)
        callback?.invoke(false)
    }

    override fun onCancel() {
        AppLog.logger.d("PayCore", "wechatPay cancel")
        channel.onPayCancelled(param, order)
        callback?.invoke(false)
    }

    override fun onSuccess() {
        AppLog.logger.d("PayCore", "wechatPay success")
        channel.paid = false;
        channel.updatePayState(5, param, order)
        callback?.invoke(true)
    }

}
