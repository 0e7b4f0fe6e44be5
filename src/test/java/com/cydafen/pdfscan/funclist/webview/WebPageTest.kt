package com.cydafen.pdfscan.funclist.webview

import android.view.View
import android.webkit.WebView
import app.agreement.WebUrls
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.funclist.tabme.MeTabTest
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I4: the Me tab's tutorial opens the in-app web page, which loads the page's address; its back button leaves when there is no history. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @After
    fun tearDown() = MeTabTest.release()

    @Test
    fun theTutorialPageLoadsItsAddress() {
        val (device, _, tab) = MeTabTest.openMeTab()
        tab.useTutorialRoot.performClick()
        device.settle(100)
        val page = device.top(WebJSActivity::class.java)
        assertEquals(WebUrls.getUseTutorialUrl(), shadowOf(page.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        page.findViewById<View>(R.id.web_back)!!.performClick()
        device.step()
        assertTrue(device.top() is ActivityMain)
    }
}
