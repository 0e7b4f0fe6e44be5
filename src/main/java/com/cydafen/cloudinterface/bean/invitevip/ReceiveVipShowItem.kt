/*
 * One show-list entry that pairs a nickname with a year string.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.google.gson.annotations.SerializedName

data class ReceiveVipShowItem(
    @SerializedName("nick_name") var nickName: String,
    @SerializedName("year") var year: String)
