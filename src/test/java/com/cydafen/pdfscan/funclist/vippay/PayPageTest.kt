package com.cydafen.pdfscan.funclist.vippay

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.databinding.TabInviteFragmentBinding
import com.cydafen.pdfscan.databinding.TabMeFragmentBinding
import com.cydafen.pdfscan.funclist.invitevip.invitehome.ActivityInviteFrd
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabme.MeTabTest
import com.cydafen.pdfscan.funclist.tabme.MeTabTest.Companion.openMeTab
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the launcher, the Me tab's VIP entry opens the pay page. C1: its products come from the server; an order with
 * either method is placed on the server, the billing stand-ins answer "cancelled" and the order stays unpaid.
 * C5: leaving the pay page shows the rate guide the first three times a day, then the share guide: a share earns VIP.
 */
@RunWith(RobolectricTestRunner::class)
class PayPageTest {
    @After
    fun tearDown() {
        MeTabTest.release()
        CloudServer.shareAwardDays = 0
    }

    private lateinit var tab: TabMeFragmentBinding

    private fun openPayPage(): Pair<Device, ActivityPay> {
        val (device, _, me) = openMeTab()
        tab = me
        return device to open(device)
    }

    private fun open(device: Device): ActivityPay {
        tab.vipAdvanceRoot.performClick()
        device.waitFor("the pay page", 5000) { device.top() is ActivityPay }
        return device.top(ActivityPay::class.java)
    }

    @Test
    fun productsFromTheServerAndAnOrderWithEitherMethodStaysUnpaid() {
        val (device, pay) = openPayPage()
        val list = pay.vipPayListAdapter
        device.waitFor("the server's products", 10000) { list.data.map { it.title } == listOf("Monthly", "Yearly", "Lifelong") }
        // the product card's button has its word (the server sends no footer text)
        device.settle(100)
        assertEquals(pay.getString(R.string.limit_today), pay.requireViewById<TextView>(R.id.pay_item_btn).text.toString())

        // WeChat is chosen at first; then Alipay is tapped. Each time the user taps the activate button.
        for ((method, channel) in listOf(null to "wechat", pay.binding.payZfb to "alipay")) {
            ShadowToast.reset()
            val orders = CloudServer.orders.size
            method?.performClick()
            pay.binding.payActivateButton.performClick()
            device.waitFor("the $channel order to end", 10000) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(pay.getString(R.string.common_pay_cancel), ShadowToast.getTextOfLatestToast())
            assertEquals(orders + 1, CloudServer.orders.size)
            assertEquals(channel, CloudServer.orders.last().channel)
            assertEquals(list.selectedProduct!!.id, CloudServer.orders.last().productId)
        }
        assertFalse(CloudServer.orders.any { it.paid })
    }

    @Test
    fun leavingThePayPageShowsTheRateGuideThenTheShareGuideWhoseShareEarnsVip() {
        val device = openMeTab().also { tab = it.third }.first
        repeat(3) { // the rate guide shows the first three times a day
            val pay = open(device)
            device.back()
            device.waitFor("the rate guide", 5000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            PdfFiles.tapInDialog(pay.getString(R.string.guide_star5_rated))
            device.waitFor("the pay page to close", 5000) { pay.isFinishing }
        }
        // then the share guide: "receive" opens the invite screen; a WeChat login, the poster shared, the server's days
        CloudServer.shareAwardDays = 3
        open(device)
        device.back()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_receive)?.takeIf { it.isShown } }.performClick()
        device.waitFor("the invite screen", 5000) { device.top() is ActivityInviteFrd }
        val invite = DataBindingUtil.getBinding<TabInviteFragmentBinding>(device.top(ActivityInviteFrd::class.java).supportFragmentManager.fragments.first { it is InviteFragment }.requireView())!!
        invite.shareNowBtn.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.login_dialog_wechat)?.takeIf { it.isShown } }.performClick()
        device.waitFor("the WeChat login and code", 10000) { !User.getInstance().isTourist() && invite.viewModel!!.qrCodeBitmap != null }
        invite.shareNowBtn.performClick()
        device.waitFor("VIP for the share", 10000) { User.getInstance().isVip() }
        assertEquals(3, CloudServer.account(User.getInstance().loginInfo!!.uid)!!.awardedDays)
    }
}
