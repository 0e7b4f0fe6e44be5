/*
 * One invite record entry with a nickname and an avatar URL, filled by Gson.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.google.gson.annotations.SerializedName

data class InviteFrdItem(
    @SerializedName("nick_name") var nickName: String,
    @SerializedName("avatar_url") var avatarUrl: String)
