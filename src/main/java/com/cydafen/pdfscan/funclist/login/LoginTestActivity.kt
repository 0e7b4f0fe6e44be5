package com.cydafen.pdfscan.funclist.login

import android.os.Bundle
import android.widget.TextView
import com.cydafen.cloudinterface.user.User
import com.cydafen.commonlib.BaseActivity

/** The login test screen (a tap on the login logo): the signed-in account as the app keeps it. */
class LoginTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = User.getInstance()
        val info = user.loginInfo
        setContentView(TextView(this).apply {
            setPadding(40, 40, 40, 40)
            text = "uid: ${info?.uid ?: ""}\ntoken: ${info?.token ?: ""}\ntid: ${info?.tid ?: 0}\n" +
                "tourist: ${user.isTourist()}\nwechat bound: ${info?.isWeChatBound ?: 0}\n" +
                "mobile bound: ${info?.isMobileBound ?: 0}\nvip: ${user.isVip()} (${user.vipInfo?.vipPackage ?: ""})"
        })
    }
}
