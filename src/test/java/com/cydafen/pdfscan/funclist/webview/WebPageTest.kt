package com.cydafen.pdfscan.funclist.webview

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import app.agreement.WebUrls
import com.cydafen.pdfscan.funclist.webview.model.WebParams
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

/** The in-app web page: it loads the page's address under its title; its back button leaves when there is no history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageTest {
    @Test
    fun theTutorialPageLoadsItsAddress() {
        val app = AppSetup.init()
        val params = WebParams(WebUrls.getUseTutorialUrl(), "Tutorial", 0, 0, false, "")
        val device = Device.launch(Intent(app, WebJSActivity::class.java).putExtra("web_param", params))
        device.settle(100)
        val page = device.top(WebJSActivity::class.java)
        val web = page.findViewById<WebView>(R.id.web_view)!!
        assertEquals(WebUrls.getUseTutorialUrl(), shadowOf(web).lastLoadedUrl)
        page.findViewById<android.view.View>(R.id.web_back)!!.performClick()
        device.step()
        assertTrue(device.closed())
    }
}
