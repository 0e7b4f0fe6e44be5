package com.cydafen.pdfscan

import android.os.Looper
import java.time.Duration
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
        check(login() == 0) { "login failed" }
        CloudServer.grantVip(User.getInstance().loginInfo!!.uid)
        check(login() == 0) { "login failed" }
        await { User.getInstance().isVip().takeIf { it } }
    }
}

/** Idles the main looper until [value] gives non-null (the cloud server answers on other threads); fails after [tries] x 20 ms. */
fun <T : Any> await(tries: Int = 400, value: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock moves on, so a frame a view asked for runs
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no answer")
}

/** Signs in as the app's start does (UserBehavior.login); 0 on success, else the failure's code. */
fun login(): Int {
    var code: Int? = null
    UserBehavior.getInstance().login(object : LoginCallback {
        override fun onSuccess() { code = 0 }
        override fun onFail(c: Int, msg: String?) { code = c }
    })
    return await { code }
}
