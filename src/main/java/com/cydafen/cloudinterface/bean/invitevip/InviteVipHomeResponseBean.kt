/*
 * Gson model for the invite home screen. It holds the user's own redeem code, the top show list,
 * the invite records and a QR code as base64 text.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.cydafen.cloudinterface.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

data class InviteVipHomeResponseBean(
    @SerializedName("my_redeemcode") val myExchangeCode: String, //兑换码
    @SerializedName("top_showlist") var receiveVipShowList: MutableList<ReceiveVipShowItem>, //弹幕
    @SerializedName("records") var inviteFrdRecordList: MutableList<InviteFrdItem>, //邀请记录
    @SerializedName("qrcode_base64") val qrCodeBase64: String //二维码

) : ResponseBaseBean()
