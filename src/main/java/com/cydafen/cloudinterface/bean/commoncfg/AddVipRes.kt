/*
 * Response listing VipItem entries under "expire_time"; the list starts empty, so a missing key
 * yields none.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.cydafen.cloudinterface.bean.ResponseBaseBean

@Keep
class AddVipRes : ResponseBaseBean() {

    @SerializedName("expire_time")
    var expireTime: List<VipItem> = arrayListOf()
}
