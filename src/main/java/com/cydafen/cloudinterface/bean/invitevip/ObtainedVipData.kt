/*
 * Response flag that tells whether a VIP tip pop-up is needed; it stays false when the key is
 * absent.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.cydafen.cloudinterface.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

class ObtainedVipData : ResponseBaseBean() {
    @SerializedName("need_pop_tips")
    var needPopVipTips: Boolean = false
}
