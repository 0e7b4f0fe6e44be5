/*
 * Gson model of the VIP info response; snake_case JSON keys map onto the nested VipInfo fields,
 * and any key missing from the JSON keeps the default declared here.
 */
package com.cydafen.cloudinterface.bean.vip

import com.cydafen.cloudinterface.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

class VipInfoResp: ResponseBaseBean() {
    @SerializedName("vip_info")
    var vipInfo: VipInfo? = null

    class VipInfo {
        @SerializedName("vip_type")
        var vipType: Int? = 0

        @SerializedName("expire_time")
        var expireTime: Long? = 0

        @SerializedName("expire_duration_sec")
        var expireDurationSec: String = ""

        @SerializedName("pay_time")
        var payTimes: Int? = 0

        @SerializedName("taocan_key")
        var vipPackage: String = ""
    }
}
