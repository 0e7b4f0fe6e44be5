/*
 * Request body that sends the app name under the app_name key, alongside RequestBaseBean's fields.
 */
package com.cydafen.cloudinterface.bean.invitevip

import com.cydafen.cloudinterface.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

data class InviteVipHomeReq(@SerializedName("app_name") val appName: String) : RequestBaseBean()
