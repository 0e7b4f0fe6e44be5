package com.cydafen.cloudinterface.user

import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.login
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import cloudserver.CloudServer
import com.health666.converter.R
import com.health666.converter.host.Device
import com.cydafen.pdfscan.funclist.login.LoginActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.profile.ProfileActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The account against the cloud server stand-in: tourist and fast login, phone and WeChat binding, unbind, log out, token expiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    private val user get() = User.getInstance()

    @Before
    fun setUp() {
        AppSetup.init() // what ApplicationMain sets up
        CloudServer.start(0)
        user.clearUserInfo(false)
    }

    private fun uid() = user.loginInfo!!.uid

    @Test
    fun startLoginIsATouristAndVipComesFromTheServer() {
        assertEquals(0, login())
        val uid = uid()
        assertTrue(CloudServer.account(uid)!!.isTourist && user.isTourist())
        assertFalse(user.isVip())
        CloudServer.grantVip(uid)
        assertEquals(0, login())
        assertEquals(uid, uid())
        await { user.isVip().takeIf { it } }
        assertTrue(user.isYearlyVip())
    }

    private fun loginScreen(): Pair<Device, LoginActivity> {
        val device = Device.launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        return device to device.top(LoginActivity::class.java)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun phoneLoginTakesTheSmsCodeAndRefusesAWrongOne() = phoneLogin("13800000001")

    private fun phoneLogin(phone: String) {
        login()
        val (device, screen) = loginScreen()
        val b = screen.binding
        b.etPhone.setText("12345")
        b.getVerificationCodeText.performClick()
        device.waitFor("the refusal of the number", 5000) { toast() == screen.getString(R.string.login_invalid_phone_num) }
        b.etPhone.setText(phone)
        b.getVerificationCodeText.performClick()
        device.waitFor("the SMS code", 5000) { b.etVerificationCode.text.isNotEmpty() }
        val code = b.etVerificationCode.text.toString()
        b.etVerificationCode.setText(code + "9")
        b.loginText.performClick()
        device.waitFor("the refusal", 5000) { toast() == screen.getString(R.string.login_verification_code_invalid) }
        assertNull(CloudServer.accountByPhone(phone))
        b.etVerificationCode.setText(code)
        b.loginText.performClick()
        device.waitFor("the login", 5000) { device.closed() }
        assertEquals(CloudServer.accountByPhone(phone)!!.uid, uid())
        assertFalse(user.isTourist())
    }

    @Test
    fun weChatSignsInThenTheProfileBindsUnbindsCopiesAndLogsOut() {
        login()
        val (device, screen) = loginScreen()
        screen.binding.agreeCheckbox.isChecked = true
        screen.binding.wechatLogoImage.performClick()
        device.waitFor("the WeChat login", 5000) { device.closed() }
        val uid = uid()
        assertTrue(CloudServer.account(uid)!!.wechat != null && user.loginInfo!!.isWeChatBound == 1)

        // a phone-bound account binds WeChat from the profile, then unbinds it there
        phoneLogin("13800000002")
        val phoneUid = uid()
        val profile = Device.launch(Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java))
        val p = profile.top(ProfileActivity::class.java).binding
        val bound = p.root.context.getString(R.string.common_have_bind)
        p.phoneLayout.performClick()
        profile.waitFor("the WeChat binding", 5000) { p.vipText.text == bound }
        assertTrue(CloudServer.account(phoneUid)!!.wechat != null)
        p.phoneLayout.performClick()
        PdfFiles.tapInDialog(p.root.context.getString(R.string.common_confirm))
        profile.waitFor("the unbinding", 5000) { p.vipText.text != bound }
        assertNull(CloudServer.account(phoneUid)!!.wechat)
        p.logoutButton.performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains(phoneUid))
        p.saveButton.performClick()
        val next = await { user.loginInfo?.uid?.takeIf { it != phoneUid } }
        assertTrue(CloudServer.account(next)!!.isTourist)
    }

    @Test
    fun anExpiredTokenPostsTheEventAndSignsInAgain() {
        login()
        val token = user.loginInfo!!.token
        var event: String? = null
        LiveEventBus.get("token_expired", String::class.java).observeForever { event = it }
        CloudServer.expireToken(uid())
        assertEquals(40001002, login())
        await { event }
        assertNotEquals(token, await { user.loginInfo?.token })
    }
}
