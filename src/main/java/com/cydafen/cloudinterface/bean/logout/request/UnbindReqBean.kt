package com.cydafen.cloudinterface.bean.logout.request

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * unbind_type: 1 WeChat, 2 mobile; code is the SMS code a mobile unbind needs.
 */
class UnbindReqBean(
    @SerializedName("unbind_type") val unbindType: Int,
    @SerializedName("code") val code: String = ""
) : RequestBaseBean()
