/*
 * Response whose data map is Gson's LinkedTreeMap, keeping JSON key order, and null when "data" is
 * absent.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.cydafen.cloudinterface.bean.ResponseBaseBean

class CommonCfgGetResp : ResponseBaseBean() {

    @SerializedName("data")
    var data: LinkedTreeMap<String, String>? = null
}
