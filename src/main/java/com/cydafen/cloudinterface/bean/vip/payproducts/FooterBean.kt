/*
 * Footer of a ProductBean, carrying only an image string.
 */
package com.cydafen.cloudinterface.bean.vip.payproducts

import com.google.gson.annotations.SerializedName

class FooterBean {
    @SerializedName("image")
    var image = ""
}
