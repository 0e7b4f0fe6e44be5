/*
 * Global config switches parsed by Gson: channel lists decide paying, login-before-pay and ads for
 * the channel that AppConfig reports, integer switches count as on only at 1, and getPayPriceItem
 * picks a price entry by permission key. Keys missing from the JSON keep the field defaults.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import app.util2.AppUtil.AppConfig
import com.google.gson.annotations.SerializedName

class GlobalBean{
    @SerializedName("use_itext_pdf")
    var userItextPdf = 0

    @SerializedName("invite_switch")
    var inviteSwitch = 1//default 1

    @SerializedName("share_friend_award")
    var shareFriendAward = 7//default 7

    @SerializedName("login_privacy_switch")
    var loginPrivacySwitch = 1//default 1

    @SerializedName("invite_one_award")
    var inviteOneAwardStr = "30天"

    @SerializedName("invite_max_award")
    var inviteMaxAwardStr = "365天"

    @SerializedName("invite_max_cnt")
    var inviteMaxCnt = 12

    @SerializedName("five_star_award")
    var fiveStarAward = "30天"

    @SerializedName("pay_need_login_channels")
    var payNeedLoginChannels: List<String> = arrayListOf()

    @SerializedName("disable_pay_channels")
    var disablePayChannels: List<String> = arrayListOf()

    @SerializedName("watch_ad_cnt")
    var watchAdCnt: Int = 2//default 2

    @SerializedName("convert_max_size")
    var convertMaxSize: Int = 200//default 200

    @SerializedName("pay_price_list")
    var payPriceList: List<PayPriceItemBean> = arrayListOf()

    /**
     * Unlike the other channel lists, this one defaults to the single entry "4", so that channel
     * has ads off when the key is absent.
     */
    @SerializedName("disable_ad_channels")
    var disableAdsChannels: List<String> = arrayListOf("4")


    //计算是否能购买/续费
    fun isPayEnable(): Boolean {
        // Returns false only when the current channel string is in disablePayChannels; an empty
        // list allows every channel.
        val curChannel = AppConfig.channel(AppConfig.getContext())
        if (disablePayChannels.isEmpty()) {
            return true
        }

        if (disablePayChannels.contains(curChannel)) {
            return false
        }
        return true
    }

    /**
     * Opposite default to isPayEnable: true only when the current channel is listed, false for an
     * empty list.
     */
    fun isPayNeedLogin() : Boolean {
        val curChannel = AppConfig.channel(AppConfig.getContext())

        if (payNeedLoginChannels.isEmpty()) {
            return false
        }

        if (payNeedLoginChannels.contains(curChannel)) {
            return true
        }

        return false
    }

    /**
     * This check, isInviteEnable and isLoginPrivacyCheckShow treat only the value 1 as on; any
     * other number counts as off.
     */
    fun isUseItextPdf(): Boolean {
        return userItextPdf == 1
    }

    /**
     * Same rule as isPayEnable, applied to disableAdsChannels.
     */
    fun isAdEnable() :Boolean {
        val curChannel = AppConfig.channel(AppConfig.getContext())
        if (disableAdsChannels.isEmpty()) {
            return true
        }

        if (disableAdsChannels.contains(curChannel)) {
            return false
        }
        return true
    }

    fun isInviteEnable() = inviteSwitch == 1

    fun isLoginPrivacyCheckShow() = loginPrivacySwitch == 1

    /**
     * Returns the first entry whose permissionKey matches, else the first keyed "default", else a
     * new PayPriceItemBean. Example: with entries [default, vip], "vip" gives the vip entry and
     * "other" gives the default entry.
     */
    fun getPayPriceItem(permissionKey :String): PayPriceItemBean {

        var curSpecialItems = arrayListOf<PayPriceItemBean>()

        this.payPriceList.forEach {
            if (it.permissionKey == permissionKey) {
                curSpecialItems.add(it)
            }
        }

        if (curSpecialItems.isEmpty()) {
            this.payPriceList.forEach {
                if (it.permissionKey == "default") {
                    curSpecialItems.add(it)
                }
            }
        }


        if (curSpecialItems.isEmpty()) {
            return PayPriceItemBean()
        }

        return curSpecialItems[0]
    }


}
