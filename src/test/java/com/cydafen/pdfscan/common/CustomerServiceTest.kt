/*
 * Opens the Me tab through MeTabTest and first checks the params of the feedback page that the
 * feedback row starts. It then taps About's customer service row twice: once with no QQ agent
 * activity installed, which gives a toast, and once after registering that activity and its intent
 * filter in the shadow package manager, which starts the agent. MeTabTest.release runs after each
 * test, whether it passes or fails.
 */
package com.cydafen.pdfscan.common

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout
import com.cydafen.pdfscan.funclist.tabme.MeTabTest
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** I8: the Me tab's feedback opens the online feedback page; About's customer service opens the QQ agent when QQ is there (else a toast says it is missing). */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    @After
    fun tearDown() = MeTabTest.release()

    @Test
    fun onlineFeedbackPageAndQqAgentWhenInstalled() {
        val (device, main, tab) = MeTabTest.openMeTab()
        // opened returns the activity the click started. It is cast to WebJSActivity so its
        // params, url and title, can be read.
        val page = (MeTabTest.opened(device, tab.useFeedbackRoot) as WebJSActivity).params!!
        assertTrue(page.url!!.startsWith("https://support.qq.com/product/"))
        assertEquals(main.getString(R.string.complain_text), page.title)

        val app = device.app
        // With checkActivities(true), a start for an intent that no registered activity resolves
        // is not let through. That is why the first tap below ends in the not_install_qq toast.
        shadowOf(app).checkActivities(true)
        tab.aboutUsRoot.performClick()
        device.step()
        val about = device.top(ActivityAbout::class.java)
        about.binding.customerServiceItem.performClick()
        device.waitFor("the toast", 5000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.not_install_qq), ShadowToast.getTextOfLatestToast())

        // Registers the agent component with a VIEW filter in the DEFAULT category for the
        // mqqopensdkapi scheme, so the same tap now resolves.
        val qq = ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(qq)
        shadowOf(app.packageManager).addIntentFilterForActivity(qq, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mqqopensdkapi") })
        about.binding.customerServiceItem.performClick()
        val agent = shadowOf(app).peekNextStartedActivity()
        assertEquals("mqqopensdkapi", agent.data!!.scheme)
        // %3D is the URL-encoded '=', so the data must end with "k=" followed by the agent key.
        assertTrue(agent.data.toString().endsWith("k%3D" + CustomerServiceUtil.QQ_AGENT_KEY))
    }
}
