package com.cydafen.pdfscan.funclist.rate

import android.os.Build
import app.util2.AppUtil
import com.cydafen.cloudinterface.user.User

object RateHelper {

    /** The account and device, as the user copies them for customer service. */
    fun getUserInfo(): String {
        val user = User.getInstance()
        return "uid: ${user.loginInfo?.uid ?: ""}\n" +
            "version: ${AppUtil.AppConfig.getClientVersion()}\n" +
            "channel: ${AppUtil.AppConfig.getChannel(AppUtil.AppConfig.getContext())}\n" +
            "model: ${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
    }
}
