/*
 * Response of getVipPayProducts, holding two ProductBean lists, selected and unselected; each
 * starts empty, so an absent key leaves an empty list rather than null.
 */
package com.cydafen.cloudinterface.bean.vip

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean

import com.google.gson.annotations.SerializedName

class VipProductsResponse : ResponseBaseBean() {
    @SerializedName("pay_settings_selected")
    var paySettingsSelected = mutableListOf<ProductBean>()

    @SerializedName("pay_settings_unselected")
    var paySettingsUnselected = mutableListOf<ProductBean>()
}
