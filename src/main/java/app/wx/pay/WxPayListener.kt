package app.wx.pay

import com.cydafen.wxapi.pay.WXPayResultCode

/**
 * Result of a WeChat payment (WXApi.doWxpay).
 */
interface WxPayListener {
    fun onSuccess()

    fun onCancel()

    fun onError(errCode: WXPayResultCode)
}
