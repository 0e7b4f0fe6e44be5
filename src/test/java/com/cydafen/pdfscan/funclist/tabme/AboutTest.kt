/*
 * Drives the About screen from the Me tab through its hidden parts: the version text and agreement
 * link, a send-log row revealed by a long press on the logo, five taps that open the developer
 * screen, and that screen's server switch and VIP grant. Each step clicks real views and lets the
 * looper run with device.step or device.waitFor before reading the next top activity. The
 * developer steps change the app-wide cloud host, so the test switches it back to the host it read
 * first and checks that it is restored.
 */
package com.cydafen.pdfscan.funclist.tabme

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.agreement.WebUrls
import app.log.AppLog
import app.util2.AppUtil
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.funclist.dev.ActivityAddVip
import com.cydafen.pdfscan.funclist.dev.ActivityEgg
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** I2: About from the Me tab: version, agreement page, hidden send-log, and the developer screen (server switch; the VIP grant is refused). */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @After
    fun tearDown() = MeTabTest.release()

    @Test
    fun aboutShowsTheVersionAndItsDeveloperScreenWhoseVipGrantIsRefused() {
        val (device, _, tab) = MeTabTest.openMeTab()
        tab.aboutUsRoot.performClick()
        device.step()
        val about = device.top(ActivityAbout::class.java)
        assertEquals("3.12.1", about.binding.tvAppVersion.text.toString())
        about.binding.agreementItem.performClick()
        device.step()
        assertEquals(WebUrls.getUserAgreementUrl(), device.top(WebJSActivity::class.java).params!!.url)
        device.top().finish()
        device.step()

        // A log file is written before sending so the zip step has something to pack, and the
        // send-log row is checked hidden until the logo is long-pressed.
        File(AppLog.logRootPath, "today.log").apply { parentFile!!.mkdirs() }.writeText("a log line")
        assertEquals(View.GONE, about.binding.sendLogRoot.visibility)
        about.binding.appLogo.performLongClick()
        about.binding.sendLogRoot.performClick()
        device.waitFor("the zipped logs", 10000) {
            File(DirsDefine.cacheTempDirPath).listFiles()!!.any { it.name.startsWith("log-") && it.length() > 0 }
        }

        repeat(5) { about.binding.eggView.performClick() }
        device.step()
        val egg = device.top(ActivityEgg::class.java)
        val released = AppUtil.AppConfig.getCloudApiHost()
        assertEquals(released, egg.findViewById<TextView>(R.id.tv_cur_server_url)!!.text.toString())
        egg.findViewById<RadioButton>(R.id.rb_test_server)!!.isChecked = true
        egg.findViewById<EditText>(R.id.et_server_ip)!!.setText("localhost:1")
        egg.findViewById<View>(R.id.send)!!.performClick()
        assertEquals("http://localhost:1/", AppUtil.AppConfig.getCloudApiHost())
        egg.findViewById<RadioButton>(R.id.rb_release_server)!!.isChecked = true
        egg.findViewById<View>(R.id.send)!!.performClick()
        assertEquals(released, AppUtil.AppConfig.getCloudApiHost())

        egg.findViewById<View>(R.id.add_vip)!!.performClick()
        device.step()
        val addVip = device.top(ActivityAddVip::class.java)
        addVip.binding.codeInput.setText("10001")
        addVip.binding.codeButton.performClick()
        // The code button leaves the layout at one child, and the count is checked again after the
        // refused submit, so neither step adds a view.
        assertEquals(1, addVip.binding.rootLayout.childCount)
        addVip.binding.submitButton.performClick()
        device.waitFor("the server's answer", 10000) { ShadowToast.getTextOfLatestToast().startsWith("10001") }
        assertEquals("10001: adding VIP is not allowed", ShadowToast.getTextOfLatestToast())
        assertEquals(1, addVip.binding.rootLayout.childCount)
    }
}
