/*
 * Request body with uid, pass and a day count that defaults to 30, alongside the common block's
 * own separate uid.
 */
package com.cydafen.cloudinterface.bean.cloudstore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.cydafen.cloudinterface.bean.RequestBaseBean

@Keep
class AddVipReq : RequestBaseBean() {

    @SerializedName("uid")
    var uid = ""

    @SerializedName("pass")
    var pass = ""

    @SerializedName("day")
    var day = 30
}
