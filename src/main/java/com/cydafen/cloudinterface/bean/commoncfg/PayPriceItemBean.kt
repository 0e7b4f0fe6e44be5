/*
 * Price entry chosen by permission key; these defaults (id 21, price "1", empty key) are what
 * getPayPriceItem returns when nothing matches.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import com.google.gson.annotations.SerializedName

class PayPriceItemBean{
    @SerializedName("id")
    var payItemId: Int = 21

    @SerializedName("price_str")
    var priceStr: String = "1"

    @SerializedName("permission_key")
    var permissionKey: String = ""
}
