package com.cydafen.cloudinterface.bean.login.request

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Body of login, touristLogin and bind; login_type is a LoginType value, and only PHONE or WX fill mobile or wx.
 */
class LoginRequestBean : RequestBaseBean() {
    @SerializedName("login_type")
    var loginType = 0

    @SerializedName("mobile")
    var mobile: Mobile? = null

    @SerializedName("wx")
    var wx: Wx? = null
}

class Mobile {
    @SerializedName("phone")
    var phone = ""

    @SerializedName("code")
    var code = ""

    // carries the inviter id
    @SerializedName("type")
    var type = ""
}

class Wx {
    @SerializedName("authorization_code")
    var authorizationCode = ""
}
