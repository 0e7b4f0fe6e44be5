/*
 * Builds a fresh channel on each call from param.payType and forwards the payment request to it.
 */
package app.pay.channel

import android.app.Activity
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import java.lang.ref.SoftReference

object PayDispatcher {

    fun pay(
        activity: SoftReference<Activity>,
        param: PayReqParam,
        callback: ((Boolean) -> Unit)?
    ) {
        // payType 1 is WeChat Pay, 2 is Alipay
        val payChannel: PayChannel? =
            if (1 == param.payType)
                WxPayChannel()
            else if (2 == param.payType)
                AliPayChannel()
            else null
        // Any other payType gives null, so no order is requested and callback is never called.
        payChannel?.pay(activity, param, callback)
    }
}
