/*
 * Ad placement parsed by AdCfgResp.adPos; absent keys keep the "" defaults, while an explicit JSON
 * null gives null.
 */
package com.cydafen.cloudinterface.bean.adcfg

import com.google.gson.annotations.SerializedName

data class AdPos(
    @SerializedName("comment")
    val comment: String? = "",
    @SerializedName("posId")
    val posId: String? = "",
    @SerializedName("ad_id")
    val nativeId: String? = "",
    @SerializedName("ad_provider_name")
    val provider: String? = "",
    @SerializedName("ad_provider_selector")
    val selector: String? = ""
)
