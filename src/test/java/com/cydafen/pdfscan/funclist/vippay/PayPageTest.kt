package com.cydafen.pdfscan.funclist.vippay

import cloudserver.CloudServer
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
 * C5: leaving the pay page shows the rate guide first.
 */
@RunWith(RobolectricTestRunner::class)
class PayPageTest {
    @After
    fun tearDown() = MeTabTest.release()

    private fun openPayPage(): Pair<Device, ActivityPay> {
        val (device, _, tab) = openMeTab()
        tab.vipAdvanceRoot.performClick()
        device.waitFor("the pay page", 5000) { device.top() is ActivityPay }
        return device to device.top(ActivityPay::class.java)
    }

    @Test
    fun productsFromTheServerAndAnOrderWithEitherMethodStaysUnpaid() {
        val (device, pay) = openPayPage()
        val list = pay.vipPayListAdapter
        device.waitFor("the server's products", 10000) { list.data.map { it.title } == listOf("Yearly") }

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
    fun leavingThePayPageShowsTheRateGuideThenCloses() {
        val (device, pay) = openPayPage()
        device.back()
        device.waitFor("the rate guide", 5000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        PdfFiles.tapInDialog(pay.getString(R.string.guide_star5_rated))
        device.waitFor("the pay page to close", 5000) { pay.isFinishing }
    }
}
