/*
 * Gson response model holding a total of VIP days, an invite count and an optional list of invited
 * users. The list stays null when the list key is absent.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.cydafen.cloudinterface.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

class FreeVipData : ResponseBaseBean() {
    @SerializedName("total_vip_days")
    var totalVipDays: Int = 0

    @SerializedName("invite_numbers")
    var totalInvited: Int = 0

    @SerializedName("list")
    var invitedUsers: List<InvitedUser>? = null


    /**
     * One list entry, holding an avatar, a nickname and a vip_days count that defaults to 0.
     */
    class InvitedUser {
        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("nick")
        var nickname: String? = null

        @SerializedName("vip_days")
        var vipDays: Int = 0
    }
}
