/*
 * Request with a required appName and an optional content map of any values; Gson by default omits
 * a null content.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.cydafen.cloudinterface.bean.RequestBaseBean

data class CommonCfgSetReq(
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("content")
    val content: LinkedTreeMap<String, Any>? = null
): RequestBaseBean() {
}
