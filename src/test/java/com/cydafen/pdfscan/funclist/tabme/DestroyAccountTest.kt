/*
 * Runs account closing twice from About: once as the tourist the app starts with, where it stops
 * at a toast asking for a login, and once after a login through the login screen, where the
 * confirm dialog closes the account on the test cloud server. After that, the app is expected to
 * log in again as a new tourist, which the test checks both on the server and in the local user.
 */
package com.cydafen.pdfscan.funclist.tabme

import android.view.View
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.funclist.login.LoginActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabme.MeTabTest.Companion.openMeTab
import com.health666.converter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** B6: Me, About, destroy account: a tourist is sent to log in first; a WeChat account is closed on the server after the confirm and a new tourist login follows. */
@RunWith(RobolectricTestRunner::class)
class DestroyAccountTest {
    @After
    fun tearDown() = MeTabTest.release()

    @Test
    fun theAccountIsClosedOnTheServerAfterTheConfirm() {
        val (device, main, tab) = openMeTab()
        tab.aboutUsRoot.performClick()
        device.step()
        device.top(ActivityAbout::class.java).binding.loginCheckItem.performClick()
        device.step()
        assertEquals(main.getString(R.string.destroy_account_login_first), ShadowToast.getTextOfLatestToast())
        device.top().finish()
        device.step()

        tab.vipUserInfoView.findViewById<View>(R.id.user_info_root)!!.performClick()
        device.step()
        // The agreement box is ticked before the login image is tapped.
        device.top(LoginActivity::class.java).binding.apply { agreeCheckbox.isChecked = true }.wechatLogoImage.performClick()
        device.waitFor("the WeChat login", 10000) { device.top() !is LoginActivity }
        val uid = User.getInstance().loginInfo!!.uid
        tab.aboutUsRoot.performClick()
        device.step()
        device.top(ActivityAbout::class.java).binding.loginCheckItem.performClick()
        device.step()
        PdfFiles.tapInDialog(main.getString(R.string.common_confirm))
        device.waitFor("the about page to close", 10000) { device.top() !is ActivityAbout }
        assertNull(CloudServer.account(uid))
        assertEquals(main.getString(R.string.login_user_have_destroyed), ShadowToast.getTextOfLatestToast())
        // takeIf turns the closed account's uid into null, so only a different uid ends the wait.
        val next = await { User.getInstance().loginInfo?.uid?.takeIf { it != uid } }
        assertTrue(CloudServer.account(next)!!.isTourist && User.getInstance().isTourist())
    }
}
