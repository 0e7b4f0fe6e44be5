package com.cydafen.pdfscan.funclist.invitevip

import android.app.Application
import android.content.Intent
import app.core.cloud.user.callback.LoginCallback
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity
import com.cydafen.pdfscan.funclist.invitevip.invitehome.share.ShareDataFactory
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVM
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVMShare2Moment
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** C6 invite friends (the invite screen waits on the data-binding mapper) and C7 redeem a code, against the cloud server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSetup.init() // what ApplicationMain sets up
        CloudServer.start(0)
        User.getInstance().clearUserInfo(false)
    }

    private fun loginWithWeChat(device: Device) {
        var done = false
        val behavior = UserBehavior.getInstance()
        behavior.bindAccount(behavior.buildLoginRequest(com.cydafen.cloudinterface.user.model.LoginType.WX, "wx-" + System.nanoTime()), object : LoginCallback {
            override fun onSuccess() { done = true }
            override fun onFail(code: Int, msg: String?) {}
        })
        device.waitFor("WeChat login", 10000) { done }
    }

    @Test
    fun theInviteModelHoldsTheServersCodeAndASharedPosterEarnsVip() {
        val device = Device.launch(Intent(app, ExchangeVipActivity::class.java))
        loginWithWeChat(device)
        val model = InviteVM()
        model.loadHomeInfo()
        val code = "INV" + User.getInstance().loginInfo!!.uid
        device.waitFor("the server's code", 10000) { model.exchangeCode.get() == code }
        assertEquals(1, model.friendItems.size) // no friend yet: the "to be invited" place

        // the poster goes to Moments; a share earns the server's award once a day
        CloudServer.shareAwardDays = 3
        val account = CloudServer.account(User.getInstance().loginInfo!!.uid)!!
        val days = account.awardedDays
        ShareDataFactory().createWxMomentData(model.qrCodeBitmap!!, InviteVMShare2Moment(model))
        device.waitFor("VIP for the share", 10000) { model.canShareToday.get() }
        assertEquals(days + 3, account.awardedDays)
    }

    @Test
    fun aRedeemCodeIsCheckedByTheServer() {
        CloudServer.addExchangeCode("GIFT7", 7)
        val device = Device.launch(Intent(app, ExchangeVipActivity::class.java))
        loginWithWeChat(device)
        val screen = device.top(ExchangeVipActivity::class.java)
        screen.viewBinding.editTextSearch.setText("NOSUCHCODE")
        screen.viewBinding.exchangeBtn.performClick()
        device.settle(1500)
        val account = CloudServer.account(User.getInstance().loginInfo!!.uid)!!
        val days = account.awardedDays
        screen.viewBinding.editTextSearch.setText("GIFT7")
        screen.viewBinding.exchangeBtn.performClick()
        device.waitFor("VIP from the code", 10000) { account.awardedDays == days + 7 && User.getInstance().isVip() }
    }
}
