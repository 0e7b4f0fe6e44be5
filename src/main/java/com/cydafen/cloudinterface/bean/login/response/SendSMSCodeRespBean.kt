/*
 * SMS-code answer. code() prefers the common ret, and data() returns data as a JSONObject, empty
 * when absent.
 */
package com.cydafen.cloudinterface.bean.login.response

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class SendSMSCodeRespBean : ResponseBaseBean() {
    @SerializedName("data")
    var data: JsonObject? = null

    fun code() = common.ret ?: code

    fun data() = JSONObject(data?.toString() ?: "{}")
}
