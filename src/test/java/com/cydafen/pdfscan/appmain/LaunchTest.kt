package com.cydafen.pdfscan.appmain

import android.view.View
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.tabscan.ScanCameraTest
import com.health666.converter.R
import com.health666.converter.host.Device
import com.health666.converter.host.HostSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.nio.file.Path

/**
 * A1: from the launcher on a fresh device: the privacy agreement, Agree, the review check, the splash ad (none), the start-up login,
 * then the main screen. A start on the device storage that start kept (the start command's --device) opens at the main screen,
 * with the camera permission the first start was granted and the screen OCR it turned on.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LaunchTest {
    companion object {
        private val kept = Path.of("target/launch-test-device")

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
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theLauncherReachesTheMainScreenAfterTheAgreement() {
        kept.toFile().deleteRecursively()
        useKeptStorage()
        val (device, main) = startMain()
        device.settle(1000)
        assertSame(main, device.top())
        // the server keeps the start-up login, as a real one does, with nothing else kept: the app may be killed at any time
        assertTrue(kept.resolve("cloudserver.json").toFile().readText().contains(User.getInstance().loginInfo!!.token))
        device.tap(main.requireViewById(R.id.open_global_ocr)) // screen OCR on
        openCamera(device, main) // the camera permission is asked for, and granted: kept then
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theStartOnTheKeptDeviceOpensAtTheMainScreen() {
        useKeptStorage()
        val device = Device.launch()
        // the app's folders are the kept storage's, as at the first start: the paths the app stored then still lead to its files
        assertTrue(device.app.filesDir.toPath().startsWith(kept.toAbsolutePath()))
        device.waitFor("the main screen and the login", 20000) { device.top() is ActivityMain && User.getInstance().loginInfo?.token != null }
        device.settle(1000)
        assertEquals("no agreement asked again", null, ShadowDialog.getLatestDialog())
        // screen OCR, turned on at the first start, has its floating entry on the screens
        assertTrue(device.top()!!.window.decorView.findViewById<View>(R.id.screenshot_ocr_entry)?.isShown == true)
        // the permission granted at the first start still holds: the camera opens with no request and no settings sheet
        device.permissionAnswer = null
        openCamera(device, device.top(ActivityMain::class.java)).requireViewById<View>(R.id.camera_shutter).performClick()
        device.settle(500)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    /** The start command's --device: the app's storage is the kept folder (a new process: this JVM's external files folder goes). */
    private fun useKeptStorage() {
        ShadowEnvironment::class.java.getDeclaredField("tmpExternalFilesDirBase").apply { isAccessible = true }.set(null, null)
        HostSession.restore(kept)
    }

    private fun openCamera(device: Device, main: ActivityMain) =
        ScanCameraTest.openCamera(ScanCameraTest.openScan(device, main), R.string.common_receipt)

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
