// Stands in for the WeChat SDK wrapper (sign-in, pay, share), which needs the WeChat app: sign-in answers with a
// fresh authorization code, pay answers "cancelled", share answers "sent".
package com.cydafen.wxapi

import app.share.ShareCallback
import app.wx.pay.WxPayListener
import com.cydafen.wxapi.model.WxMode
import com.cydafen.wxapi.share.WXShareTo
import com.cydafen.wxapi.share.WXShareType
import java.util.UUID

class WXApi private constructor() {
    companion object {
        private val api = WXApi()

        @JvmStatic
        fun getInstance() = api
    }

    /** WeChat sign-in: hands the authorization code to callback. */
    fun auth(callback: (String) -> Unit) {
        callback("wx-" + UUID.randomUUID())
    }

    fun doWxpay(payReq: String, listener: WxPayListener) {
        listener.onCancel()
    }

    @JvmOverloads
    fun share(type: WXShareType, to: WXShareTo, mode: WxMode, callback: ShareCallback? = null) {
        callback?.onSuccess()
    }
}
