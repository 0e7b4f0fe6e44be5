/*
 * Base for response bodies that Gson fills from JSON: top-level code, message and ttl, plus a
 * nested "resp_common" object; subclasses add their own endpoint fields.
 */
package com.cydafen.cloudinterface.bean

import com.google.gson.annotations.SerializedName

open class ResponseBaseBean {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("ttl")
    var ttl: Int = 0

    /**
     * When "resp_common" is absent from the JSON, Gson leaves this default instance in place
     * rather than null.
     */
    @SerializedName("resp_common")
    var common = CommonBean()

    class CommonBean {

        @SerializedName("echo_token")
        var echoToken: String? = null

        @SerializedName("retry_ms")
        var retryMS: String? = null

        @SerializedName("msg")
        var msg = ""

        @SerializedName("ret")
        var ret: Int? = 0

        @SerializedName("request_id")
        var requestId = ""
    }

}
