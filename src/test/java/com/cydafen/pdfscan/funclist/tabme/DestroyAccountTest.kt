package com.cydafen.pdfscan.funclist.tabme

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.cloud.user.callback.LoginCallback
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.cloudinterface.user.model.LoginType
import com.cydafen.pdfscan.AppSetup
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** B6: closing the account from About: a tourist is sent to log in first; a logged-in account is closed on the server after the confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DestroyAccountTest {
    @Test
    fun theAccountIsClosedOnTheServerAfterTheConfirm() {
        val app = AppSetup.init()
        val device = Device.launch(Intent(app, ActivityAbout::class.java))
        User.getInstance().clearUserInfo(false)
        val about = device.top(ActivityAbout::class.java)
        about.binding.loginCheckItem.performClick()
        device.step()
        assertEquals(app.getString(R.string.destroy_account_login_first), ShadowToast.getTextOfLatestToast())

        var loggedIn = false
        val behavior = UserBehavior.getInstance()
        behavior.bindAccount(behavior.buildLoginRequest(LoginType.WX, "wx-" + System.nanoTime()), object : LoginCallback {
            override fun onSuccess() { loggedIn = true }
            override fun onFail(code: Int, msg: String?) {}
        })
        device.waitFor("WeChat login", 10000) { loggedIn }
        val uid = User.getInstance().loginInfo!!.uid
        about.binding.loginCheckItem.performClick()
        device.step()
        val confirm = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, app.getString(R.string.common_confirm), View.FIND_VIEWS_WITH_TEXT) }
        confirm.first { (it as TextView).text.toString() == app.getString(R.string.common_confirm) }.performClick()
        device.waitFor("the about page to close", 10000) { device.closed() }
        assertNull(CloudServer.account(uid))
        assertEquals(app.getString(R.string.login_user_have_destroyed), ShadowToast.getTextOfLatestToast())
    }
}
