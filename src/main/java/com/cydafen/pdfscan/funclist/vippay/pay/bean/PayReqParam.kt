/*
 * Request body for creating a pay order. The SerializedName keys are the JSON names Gson uses, and
 * CommVipDialogHelper fills id, action, source and payType before dispatching.
 */
package com.cydafen.pdfscan.funclist.vippay.pay.bean

import com.google.gson.annotations.SerializedName

class PayReqParam {
    @SerializedName("id")
    @JvmField
    var id: Int = 0
    @SerializedName("permission")
    @JvmField
    var permission: String? = null // 付费权限组
    @SerializedName("source")
    @JvmField
    var source:String? = null //付费来源、用于区分统计
    @SerializedName("payType")
    @JvmField
    var payType = 1 //默认微信
    @SerializedName("couponIds")
    @JvmField
    var couponIds:MutableList<String> = arrayListOf() //优惠券ID
    @SerializedName("action")
    @JvmField
    var action:Int = 1 //1: 支付
}
