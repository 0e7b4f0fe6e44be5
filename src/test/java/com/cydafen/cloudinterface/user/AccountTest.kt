/*
 * Tests sign-in, sign-up and profile actions through the Me tab's account card. Each test opens
 * the Me tab with openMeTab, then checks state on both sides: the CloudServer accounts, looked up
 * by uid or phone, and the client's User singleton. The helpers title, tapCard and toast read what
 * the card and toasts show, and phoneLogin runs the whole SMS sign-in with both of its refusals.
 * tearDown releases the Me tab after every test.
 */
package com.cydafen.cloudinterface.user

import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.login
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cloudserver.CloudServer
import com.health666.converter.R
import com.health666.converter.host.Device
import com.cydafen.pdfscan.funclist.login.LoginActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.profile.ProfileActivity
import com.cydafen.pdfscan.funclist.tabme.MeTabTest
import com.cydafen.pdfscan.funclist.tabme.MeTabTest.Companion.openMeTab
import com.cydafen.pdfscan.databinding.TabMeFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** B1, B2, B3, B5 from the launcher: the start-up tourist, then the Me tab's account card to the login screen (phone, WeChat) and the profile. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * This is a getter, so each use reads the current User instance rather than one captured when
     * the test object was built.
     */
    private val user get() = User.getInstance()

    @After
    fun tearDown() = MeTabTest.release()

    /**
     * The !! fails the test if no one is signed in.
     */
    private fun uid() = user.loginInfo!!.uid

    /**
     * The card shows me_login_title while the user is a tourist; any other title means an account
     * is shown.
     */
    private fun title(tab: TabMeFragmentBinding) = tab.vipUserInfoView.findViewById<TextView>(R.id.user_info_title)!!.text.toString()

    /** Taps the account card: a tourist gets the login screen, a signed-in user the profile. */
    private fun tapCard(device: Device, tab: TabMeFragmentBinding) {
        tab.vipUserInfoView.findViewById<View>(R.id.user_info_root)!!.performClick()
        // step() lets the click's activity start run, so the caller can read the new top screen.
        device.step()
    }

    @Test
    fun startLoginIsATouristAndVipComesFromTheServer() {
        val (_, main, tab) = openMeTab()
        val uid = uid()
        // The server's record and the client's state must agree that the start-up account is a
        // tourist.
        assertTrue(CloudServer.account(uid)!!.isTourist && user.isTourist())
        assertEquals(main.getString(R.string.me_login_title), title(tab))
        assertFalse(user.isVip())
        // VIP is granted only on the server; the client only learns of it through the next login.
        CloudServer.grantVip(uid)
        assertEquals(0, login())
        assertEquals(uid, uid())
        // await keeps idling until isVip turns true, because the server's answer arrives on
        // another thread.
        await { user.isVip().takeIf { it } }
        assertTrue(user.isYearlyVip())
    }

    /**
     * The result is null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun phoneLoginTakesTheSmsCodeAndRefusesAWrongOne() {
        val (device, main, tab) = openMeTab()
        phoneLogin(device, tab, "13800000001")
        device.waitFor("the card to show the account", 5000) { title(tab) != main.getString(R.string.me_login_title) }
        // the account has no avatar: the card shows the default one
        val avatar = BitmapFactory.decodeResource(main.resources, R.drawable.default_avatar)
        // The pixels are compared with sameAs; a drawable that is not a BitmapDrawable yields
        // null, which counts as not yet loaded, so the wait goes on.
        device.waitFor("the default avatar", 5000) { (tab.vipUserInfoView.findViewById<ImageView>(R.id.user_info_img)!!.drawable as? BitmapDrawable)?.bitmap?.sameAs(avatar) == true }
    }

    /**
     * The flow is: a bad number is refused, a wrong code is refused without creating an account,
     * then the right code signs in and leaves the login screen.
     */
    private fun phoneLogin(device: Device, tab: TabMeFragmentBinding, phone: String) {
        tapCard(device, tab)
        val screen = device.top(LoginActivity::class.java)
        val b = screen.binding
        // A five-digit number is refused before any code is sent.
        b.etPhone.setText("12345")
        b.getVerificationCodeText.performClick()
        device.waitFor("the refusal of the number", 5000) { toast() == screen.getString(R.string.login_invalid_phone_num) }
        b.etPhone.setText(phone)
        b.getVerificationCodeText.performClick()
        // The SMS code shows up in the code field by itself; the test reads it from there.
        device.waitFor("the SMS code", 5000) { b.etVerificationCode.text.isNotEmpty() }
        val code = b.etVerificationCode.text.toString()
        // Appending a 9 makes the code wrong, while the correct one stays known for the retry.
        b.etVerificationCode.setText(code + "9")
        // With the agreement box unchecked, the login is stopped by the agreement tip before the
        // code is checked.
        b.loginText.performClick()
        device.waitFor("the agreement tip", 5000) { toast() == screen.getString(R.string.main_read_privacy_agreement_tip) }
        b.agreeCheckbox.isChecked = true
        b.loginText.performClick()
        device.waitFor("the refusal", 5000) { toast() == screen.getString(R.string.login_verification_code_invalid) }
        // The refused code must leave no account on the server for this phone.
        assertNull(CloudServer.accountByPhone(phone))
        device.settle(300) // as a finger's pause: the refused bind's error is notified after its toast
        b.etVerificationCode.setText(code)
        b.loginText.performClick()
        device.waitFor("the login", 5000) { device.top() !is LoginActivity }
        // The signed-in uid must be the server's new account for this phone.
        assertEquals(CloudServer.accountByPhone(phone)!!.uid, uid())
        assertFalse(user.isTourist())
    }

    @Test
    fun weChatSignsInFromTheLoginScreen() {
        val (device, _, tab) = openMeTab()
        tapCard(device, tab)
        val screen = device.top(LoginActivity::class.java)
        // The agreement must be ticked, or the WeChat tap is stopped by the agreement tip.
        screen.binding.agreeCheckbox.isChecked = true
        screen.binding.wechatLogoImage.performClick()
        device.waitFor("the WeChat login", 5000) { device.top() !is LoginActivity }
        // The server account gets a WeChat link, and the client's login info marks it bound as 1.
        assertTrue(CloudServer.account(uid())!!.wechat != null && user.loginInfo!!.isWeChatBound == 1)
    }

    @Test
    fun theProfileBindsUnbindsCopiesAndLogsOut() {
        val (device, main, tab) = openMeTab()
        phoneLogin(device, tab, "13800000002")
        val phoneUid = uid()
        tapCard(device, tab)
        val p = device.top(ProfileActivity::class.java).binding
        val bound = main.getString(R.string.common_have_bind)
        // Tapping phoneLayout binds WeChat; vipText then reads common_have_bind.
        p.phoneLayout.performClick()
        device.waitFor("the WeChat binding", 5000) { p.vipText.text == bound }
        assertTrue(CloudServer.account(phoneUid)!!.wechat != null)
        p.phoneLayout.performClick()
        // A second tap asks for confirmation in a dialog before unbinding.
        PdfFiles.tapInDialog(main.getString(R.string.common_confirm))
        device.waitFor("the unbinding", 5000) { p.vipText.text != bound }
        assertNull(CloudServer.account(phoneUid)!!.wechat)
        // logoutButton copies the account's uid to the clipboard, as the clip assert below shows.
        p.logoutButton.performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains(phoneUid))
        // saveButton logs out; the app then signs in a tourist with a new uid, which await waits
        // for.
        p.saveButton.performClick()
        val next = await { user.loginInfo?.uid?.takeIf { it != phoneUid } }
        assertTrue(CloudServer.account(next)!!.isTourist)
        device.waitFor("the card to show the tourist", 5000) { title(tab) == main.getString(R.string.me_login_title) }
    }
}
