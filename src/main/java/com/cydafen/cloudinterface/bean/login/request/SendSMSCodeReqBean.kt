/*
 * Request body with the phone number an SMS code is sent to.
 */
package com.cydafen.cloudinterface.bean.login.request

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class SendSMSCodeReqBean(@SerializedName("phone") val phone: String) : RequestBaseBean()
