/*
 * Gson response model holding counts of VIP cards and days obtained, a countdown value and an
 * optional list of users who accepted. The list stays null when absent.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.cydafen.cloudinterface.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

class SentVipData : ResponseBaseBean() {
    @SerializedName("get_vipcard_number")
    var obtainedVipCards: Int = 0

    @SerializedName("vip_days")
    var obtainedVipDays: Int = 0

    /**
     * Countdown held as a Long; it stays 0 when count_down is missing from the JSON.
     */
    @SerializedName("count_down")
    var leftTimeInSecs: Long = 0L

    @SerializedName("list")
    var acceptVipUsers: List<AcceptVipUser>? = null


    class AcceptVipUser {
        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("nick")
        var nickname: String? = null

    }

}
