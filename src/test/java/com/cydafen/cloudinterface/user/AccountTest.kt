package com.cydafen.cloudinterface.user

import android.app.Application
import android.os.Looper
import app.base.common.CommonLib
import app.base.common.CommonLibConfig
import app.core.cloud.user.callback.LoginCallback
import app.storage.KeyValueStore
import app.util2.AppUtil
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.model.UnbindType
import com.cydafen.pdfscan.funclist.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account against the cloud server stand-in: tourist and fast login, phone and WeChat binding, unbind, log out, token expiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    private val user get() = User.getInstance()
    private val behavior get() = UserBehavior.getInstance()

    @Before
    fun setUp() {
        // what ApplicationMain.attachBaseContext sets up
        val app = RuntimeEnvironment.getApplication()
        CommonLib.commonLibConf = CommonLibConfig(true, false)
        MMKV.initialize(app)
        KeyValueStore.sDefaultKv = KeyValueStore("localkv_default")
        AppUtil.appContext = app
        CloudServer.start(0)
        user.clearUserInfo(false)
    }

    private fun <T : Any> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no answer from the cloud server")
        throw IllegalStateException()
    }

    private fun login(): Int {
        var code: Int? = null
        behavior.login(object : LoginCallback {
            override fun onSuccess() { code = 0 }
            override fun onFail(c: Int, msg: String?) { code = c }
        })
        return await { code }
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

    @Test
    fun phoneLoginTakesTheSmsCodeAndRefusesAWrongOne() {
        login()
        val vm = LoginViewModel()
        val phone = "13800000001"
        var bad: Int? = null
        vm.getSms("12345") { bad = it }
        assertEquals(2, bad)
        var sent: Int? = null
        vm.getSms(phone) { sent = it }
        assertEquals(0, await { sent })
        val code = vm.getSmsEvent.value!!.data().optJSONObject("content")!!.optString("verify_code")
        var wrong: Int? = null
        vm.login(phone, code + "9") { wrong = it }
        assertEquals(4901003, await { wrong })
        assertNull(CloudServer.accountByPhone(phone))
        var ok: Int? = null
        vm.login(phone, code) { ok = it }
        assertEquals(0, await { ok })
        assertEquals(CloudServer.accountByPhone(phone)!!.uid, uid())
        assertFalse(user.isTourist())
    }

    @Test
    fun weChatBindsThenUnbindAndLogoutChangeTheAccount() {
        login()
        val vm = LoginViewModel()
        var bound: Int? = null
        vm.wxLogin { bound = it }
        assertEquals(0, await { bound })
        val uid = uid()
        assertTrue(CloudServer.account(uid)!!.wechat != null && user.loginInfo!!.isWeChatBound == 1)
        var unbound: Int? = null
        vm.unbind(UnbindType.WeChat, { unbound = it }, "")
        assertEquals(0, await { unbound })
        assertNull(CloudServer.account(uid)!!.wechat)
        assertEquals(0, user.loginInfo!!.isWeChatBound)
        bound = null
        vm.bindWechat { bound = it }
        assertEquals(0, await { bound })
        behavior.logout()
        val next = await { user.loginInfo?.uid?.takeIf { it != uid } }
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
