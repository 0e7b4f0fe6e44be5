/*
 * Ad-config response whose client_extra_cfg arrives as a JSON string rather than an object; adPos
 * turns it into an AdPos.
 */
package com.cydafen.cloudinterface.bean.adcfg

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.cydafen.cloudinterface.bean.ResponseBaseBean

class AdCfgResp : ResponseBaseBean() {

    /**
     * Null or empty adCfg gives null; otherwise a new Gson parse runs on every read, and malformed
     * JSON throws.
     */
    val adPos: AdPos?
        get() {
            if (adCfg.isNullOrEmpty()) {
                return null
            } else {
                return Gson().fromJson(adCfg, AdPos::class.java)
            }
        }

    @SerializedName("ad_cd")
    var adCd: Int = 0

    @SerializedName("client_extra_cfg")
    var adCfg: String? = null

    @SerializedName("remain_count")
    var remainCount: Int = 0

}
