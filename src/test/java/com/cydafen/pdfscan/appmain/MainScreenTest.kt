package com.cydafen.pdfscan.appmain

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen as the launcher opens it: deep links (A3). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun aDeepLinkOpensItsTabAndScreen() {
        val (device, main) = startMain()
        val intent = Intent("action_noti_vip").setPackage(main.packageName)
        main.startActivity(intent)
        device.waitFor("the pay page", 20000) { device.top() is ActivityPay }
        assertEquals(3, main.findViewById<ViewPager2>(R.id.home_viewpager)!!.currentItem)
    }
}
