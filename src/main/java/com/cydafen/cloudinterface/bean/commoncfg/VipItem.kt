/*
 * Pairs a uid with its expireTime string, both "" when missing from the JSON.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VipItem {

    @SerializedName("uid")
    var uid = ""

    @SerializedName("expire_time")
    var expireTime = ""

}
