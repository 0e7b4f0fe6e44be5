package com.cydafen.cloudinterface.bean.pay.response

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * orderInfo is the Alipay order string; wxResp the WeChat pay request object, handed on as JSON.
 */
class ResponsePayOrderBean : ResponseBaseBean() {
    @SerializedName("order_info")
    var orderInfo: String? = null

    @SerializedName("wx_resp")
    var wxResp: Any? = null
}
