package com.cydafen.pdfscan.common

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cydafen.pdfscan.AppSetup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Customer service: the QQ agent when QQ is there (else a toast says it is missing); online feedback in the web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerServiceTest {
    @Test
    fun qqAgentWhenInstalledAndOnlineFeedbackPage() {
        val app = AppSetup.init()
        shadowOf(app).checkActivities(true)
        val device = Device.launch(Intent(app, ActivityAbout::class.java))
        val about = device.top(ActivityAbout::class.java)
        about.binding.customerServiceItem.performClick()
        device.step()
        assertEquals(app.getString(R.string.not_install_qq), ShadowToast.getTextOfLatestToast())

        val qq = ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(qq)
        shadowOf(app.packageManager).addIntentFilterForActivity(qq, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mqqopensdkapi") })
        about.binding.customerServiceItem.performClick()
        val agent = shadowOf(app).peekNextStartedActivity()
        assertEquals("mqqopensdkapi", agent.data!!.scheme)
        assertTrue(agent.data.toString().endsWith("k%3D" + CustomerServiceUtil.QQ_AGENT_KEY))
        device.step()

        CustomerServiceUtil.feedbackOnline(about)
        device.step()
        val page = device.top(WebJSActivity::class.java).params!!
        assertTrue(page.url!!.startsWith("https://support.qq.com/product/"))
        assertEquals(app.getString(R.string.complain_text), page.title)
    }
}
