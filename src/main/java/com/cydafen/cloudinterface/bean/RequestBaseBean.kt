/*
 * Base for outgoing request bodies: subclasses add their own fields, and Gson serializes them next
 * to a nested "common" object of client and user fields that every request shares.
 */
package com.cydafen.cloudinterface.bean

import com.google.gson.annotations.SerializedName

open class RequestBaseBean {

    /**
     * Starts as an empty CommonBean with tid 0 and every string "", so any field not set before
     * serialization is sent with that default.
     */
    @SerializedName("common")
    var common = CommonBean()

    class CommonBean {

        @SerializedName("tid")
        var tid: Int = 0

        @SerializedName("device_id") //设备ID
        var deviceId: String = ""

        @SerializedName("version") //客户端版本
        var clientVer: String = ""

        @SerializedName("platform") //客户端平台id
        var platform: String = ""

        @SerializedName("platform_ext") //客户端平台子类型
        var platformExt: String = ""

        @SerializedName("app_id") //APP ID
        var appId: String = ""

        @SerializedName(
            "token"
        ) //用户登录token
        var token: String = ""

        @SerializedName("uid") //用户uid
        var uid: String = ""

        @SerializedName(
            "channel"
        ) //渠道号
        var channel: String = ""
    }

}
