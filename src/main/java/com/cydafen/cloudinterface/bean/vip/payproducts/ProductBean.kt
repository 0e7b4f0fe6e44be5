/*
 * Gson model of one purchasable VIP product as listed by VipProductsResponse, with optional header
 * and footer beans and flags for selection, checkbox, popup and Alipay support.
 */
package com.cydafen.cloudinterface.bean.vip.payproducts

import com.google.gson.annotations.SerializedName

class ProductBean {
    @SerializedName("is_select")
    var isSelect = false

    @SerializedName("show_checkbox")
    var showCheckbox = false

    @SerializedName("header")
    var header: HeaderBean? = null

    @SerializedName("footer")
    var footer: FooterBean? = null

    @SerializedName("client_need_pop")
    var needShowPop = false

    @SerializedName("client_display_average_price")
    var averagePrice = 0

    @SerializedName("client_display_next_month_price")
    var nextMonthPrice = 0

    @SerializedName("is_supported_alipay")
    var isSupportedAlipay = false

    @SerializedName("id")
    var id = 0

    @SerializedName("checkbox_msg")
    var checkboxMsg = ""

    /**
     * Title and original price have non-empty defaults, so a product whose JSON omits them still
     * shows these values rather than blanks or zero.
     */
    @SerializedName("title")
    var title = "连续包月"

    @SerializedName("current_price")
    var currentPrice = 0

    @SerializedName("original_price")
    var originalPrice = 1500

    @SerializedName("iap_id")
    var iapId = ""
}
