/*
 * Gson model of the pre-order body. orderParams gives the scene and extra info, the channel
 * request gives trade type and app id, and couponIds lists the coupons to apply.
 */
package com.cydafen.cloudinterface.bean.pay.request

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Body of both pre-order calls; only the channel's own ali_req or wx_req is set.
 */
class RequestPayOrderBean : RequestBaseBean() {
    @SerializedName("order_params")
    var orderParams: OrderParams? = null

    @SerializedName("ali_req")
    var aliReq: AliReq? = null

    @SerializedName("wx_req")
    var wxReq: WxReq? = null

    /**
     * Sent as an empty array, not left out, when no coupon is chosen.
     */
    @SerializedName("coupon_ids")
    var couponIds: List<String> = arrayListOf()
}

class OrderParams {
    @SerializedName("scene")
    var scene = ""

    @SerializedName("extra_info")
    var extraInfo = ""
}

class AliReq {
    @SerializedName("trade_type")
    var tradeType = ""

    @SerializedName("app_id")
    var appId = ""
}

class WxReq {
    @SerializedName("trade_type")
    var tradeType = ""

    @SerializedName("app_id")
    var appId = ""
}
