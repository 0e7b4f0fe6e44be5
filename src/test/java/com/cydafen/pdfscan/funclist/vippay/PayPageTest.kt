package com.cydafen.pdfscan.funclist.vippay

import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.login
import android.app.Activity
import android.app.Application
import android.content.Intent
import app.cloud.api.CloudRequests
import app.pay.channel.PayDispatcher
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import com.health666.converter.R
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.health666.converter.host.Device
import vippay.ui.VipProductsConsumer
import java.lang.ref.SoftReference

/**
 * C1: the pay page's products come from the server; an order with either method is placed on the
 * server, the billing stand-ins answer "cancelled" and the order stays unpaid. C5: leaving the pay
 * page shows the rate guide first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayPageTest {

    @Before
    fun setUp() {
        AppSetup.init() // what ApplicationMain sets up
        CloudServer.start(0)
        User.getInstance().clearUserInfo(false)
    }

    @Test
    fun productsFromTheServerAndAnOrderWithEitherMethodStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(0, login())

        val model = VipPayViewModel()
        CloudRequests.fetchVipProducts("").observeOn(AndroidSchedulers.mainThread()).subscribe(VipProductsConsumer(model))
        val product = await { model.products.value?.firstOrNull() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        for ((payType, channel) in listOf(1 to "wechat", 2 to "alipay")) {
            ShadowToast.reset()
            val orders = CloudServer.orders.size
            var paid: Boolean? = null
            PayDispatcher.pay(SoftReference(activity), PayReqParam().apply { id = product.id; this.payType = payType }) { paid = it }
            assertEquals(false, await { paid })
            assertEquals(orders + 1, CloudServer.orders.size)
            assertEquals(channel, CloudServer.orders.last().channel)
            assertEquals(product.id, CloudServer.orders.last().productId)
            assertEquals(app.getString(R.string.common_pay_cancel), await { ShadowToast.getTextOfLatestToast() })
        }
        assertFalse(CloudServer.orders.any { it.paid })
    }

    @Test
    fun leavingThePayPageShowsTheRateGuideThenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val device = Device.launch(Intent(app, ActivityPay::class.java).putExtra("extra_src", "me_open"))
        val pay = device.top(ActivityPay::class.java)
        device.back()
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        PdfFiles.tapInDialog(app.getString(R.string.guide_star5_rated))
        device.settle(300)
        assertTrue(pay.isFinishing)
    }
}
