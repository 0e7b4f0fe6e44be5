package com.cydafen.pdfscan

import android.os.Looper
import app.core.cloud.user.callback.LoginCallback
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import org.robolectric.Shadows.shadowOf

/** A user the cloud server stand-in has made VIP (the test's own grant), signed in: the VIP gates let the user on. */
object VipUser {
    fun signIn() {
        CloudServer.start(0)
        User.getInstance().clearUserInfo(false)
        login()
        CloudServer.grantVip(User.getInstance().loginInfo!!.uid)
        login()
        await { User.getInstance().isVip() }
    }

    private fun login() {
        var done = false
        UserBehavior.getInstance().login(object : LoginCallback {
            override fun onSuccess() { done = true }
            override fun onFail(code: Int, msg: String?) = throw AssertionError("login failed: $code $msg")
        })
        await { done }
    }

    private fun await(ready: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready()) return
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the cloud server")
    }
}
