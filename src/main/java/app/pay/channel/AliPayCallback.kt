/*
 * Maps Alipay outcomes onto the owning channel and the caller's optional callback: errors and
 * cancels run the channel's failure or cancel hook and then pass false, while success passes true.
 */
package app.pay.channel

import app.pay.alipay.PayCallback
import com.cydafen.cloudinterface.bean.pay.response.ResponsePayOrderBean
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam

class AliPayCallback(val channel: AliPayChannel,
                     val param: PayReqParam,
                     val order: ResponsePayOrderBean,
                     val callback: ((Boolean) -> Unit)?) : PayCallback {
    /**
     * resultStatus and resultInfo are not read, so every error code ends the same way.
     */
    override fun onError(resultStatus: String, resultInfo: String) {
        channel.onPayFailed(param, order)
        callback?.invoke(false)
    }

    override fun onCancel() {
        channel.onPayCancelled(param, order)
        callback?.invoke(false)
    }

    override fun onSuccess() {
        channel.paid = false
        channel.updatePayState(5, param, order)
        callback?.invoke(true)
    }
}
