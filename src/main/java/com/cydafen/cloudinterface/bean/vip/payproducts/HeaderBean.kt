/*
 * Header of a ProductBean: an image plus a remaining-seconds count.
 */
package com.cydafen.cloudinterface.bean.vip.payproducts

import com.google.gson.annotations.SerializedName

class HeaderBean {
    @SerializedName("remain_secs")
    var remainSecs = 0

    @SerializedName("image")
    var image = ""
}
