/*
 * Request body that sends the redeem code under the redeemcode key, alongside RequestBaseBean's
 * fields.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.cydafen.cloudinterface.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

data class ExchangeVipReq(@SerializedName("redeemcode") val exchangeCode: String) : RequestBaseBean()
