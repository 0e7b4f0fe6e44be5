/*
 * Request body for getVipPayProducts, adding a scene key to what RequestBaseBean carries.
 */
package com.cydafen.cloudinterface.bean.vip

import com.cydafen.cloudinterface.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

class VipProductsRequestBean : RequestBaseBean() {
    @SerializedName("scene")
    var scene = ""
}
