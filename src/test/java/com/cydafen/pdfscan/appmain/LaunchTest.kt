package com.cydafen.pdfscan.appmain

import android.view.View
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A1: from the launcher on a fresh device: the privacy agreement, Agree, the review check, the splash ad (none), the start-up login, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        /** Starts the app from its launcher on a fresh device and agrees; returns once the main screen is up and logged in. */
        fun startMain(): Pair<Device, ActivityMain> {
            AppSetup.newProcess()
            val device = Device.launch()
            device.waitFor("the agreement", 10000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
            device.waitFor("the main screen and the start-up login", 20000) { device.top() is ActivityMain && User.getInstance().loginInfo?.token != null }
            return device to device.top(ActivityMain::class.java)
        }
    }

    @Test
    fun theLauncherReachesTheMainScreenAfterTheAgreement() {
        val (device, main) = startMain()
        device.settle(1000)
        assertSame(main, device.top())
    }

    /** The review check: the cloud's review list has the manifest's channel at this version, not passed yet. */
    @Test
    fun theReviewListEntryOfTheAppsChannelAndVersionApplies() {
        val key = "com.health666.converter.channel_cfg"
        CloudServer.setStorage(key, """[{"channel":1,"passed":0,"latest_ver":"3.12.1"}]""")
        try {
            startMain()
            assertFalse(CloudCfgMgr.newVerPassed)
        } finally {
            CloudServer.setStorage(key, "")
            CloudCfgMgr.newVerPassed = true
        }
    }
}
