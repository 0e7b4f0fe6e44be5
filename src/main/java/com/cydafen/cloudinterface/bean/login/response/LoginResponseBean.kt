/*
 * Gson model of a login-style answer. uid and token identify the session, and userInfo describes
 * the account. code() reads the result code from the common block before the plain code field.
 */
package com.cydafen.cloudinterface.bean.login.response

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Answer of login, touristLogin, bind and getUserInfo; wechat and mobile are absent while not bound.
 */
class LoginResponseBean : ResponseBaseBean() {
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    /**
     * Takes ret from common and falls back to the top-level code when ret is null.
     */
    fun code() = common.ret ?: code

    class UserInfo {
        @SerializedName("is_tourist")
        var isTourist: Int? = null

        @SerializedName("is_new_user")
        var isNewUser: Int? = null

        /**
         * Kept as Any, so Gson keeps whatever JSON shape arrives; null while WeChat is not bound.
         */
        @SerializedName("wechat")
        var wechat: Any? = null

        @SerializedName("mobile")
        var mobile: MobileInfo? = null

        @SerializedName("register_time")
        var registerTime: String? = null

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("nick")
        var nick: String? = null
    }

    class MobileInfo {
        @SerializedName("phone")
        var phone: String? = null

        @SerializedName("masked_mobile")
        var maskedMobile: String? = null

        @SerializedName("is_verified")
        var isVerified: Int? = null
    }
}
