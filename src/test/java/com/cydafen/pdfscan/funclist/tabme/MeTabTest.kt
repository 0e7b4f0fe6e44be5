/*
 * Opens the main screen's Me tab and checks the tourist card, each entry row's target screen, the
 * version tip, the update toast, the share chooser and clearing the cache. The companion's
 * openMeTab and opened are shared with the About and destroy-account tests. Each openMeTab call
 * adds the tab's user card to a list that release empties in @After, since the card observes the
 * app-wide user beyond the test's life.
 */
package com.cydafen.pdfscan.funclist.tabme

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.agreement.WebUrls
import app.log.AppLog
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.databinding.TabMeFragmentBinding
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity
import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity
import com.cydafen.pdfscan.funclist.invitevip.invitehome.ActivityInviteFrd
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.cydafen.pdfscan.funclist.vippay.VipUserInfoView
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** I1, I3: the Me tab of the main screen as the launcher opens it: the tourist's card and each entry's screen; clear cache. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    companion object {
        /**
         * Every card handed out by openMeTab, kept until release removes its observer.
         */
        private val cards = ArrayList<VipUserInfoView>()

        /** The card listens to the app-wide user; a later test's login must not reach this test's dead views. */
        fun release() = cards.onEach { User.getInstance().removeObserver(it.userInfoStateListener) }.clear()

        /** From the launcher to the main screen ([before] then runs), then a tap on the Me tab (the fourth of the tab bar). */
        fun openMeTab(before: () -> Unit = {}): Triple<Device, ActivityMain, TabMeFragmentBinding> {
            val (device, main) = startMain()
            before()
            main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(3).performClick()
            // Waiting until the MeFragment is resumed means its view exists before getBinding
            // reads it.
            device.waitFor("the Me tab", 5000) { main.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
            val tab = main.supportFragmentManager.fragments.first { it is MeFragment }
            val binding: TabMeFragmentBinding = androidx.databinding.DataBindingUtil.getBinding(tab.requireView())!!
            cards += binding.vipUserInfoView
            return Triple(device, main, binding)
        }

        /** Taps [entry], returns the screen it opens and goes back to the tab. */
        fun opened(device: Device, entry: View): Activity {
            entry.performClick()
            device.step()
            // Finishing the opened screen and stepping the looper returns to the tab, so the next
            // entry is tapped on the main screen again.
            return device.top().also { it.finish(); device.step() }
        }
    }

    @After
    fun tearDown() = release()

    @Test
    fun theMeTabShowsTheTouristAndEachEntryOpensItsScreen() {
        val (device, main, tab) = openMeTab()
        assertEquals(main.getString(R.string.me_login_title), tab.vipUserInfoView.findViewById<TextView>(R.id.user_info_title)!!.text.toString())
        assertTrue(opened(device, tab.vipAdvanceRoot) is ActivityPay)
        assertTrue(opened(device, tab.vipExchangeRoot) is ExchangeVipActivity)
        assertTrue(opened(device, tab.receiveFreeVipRoot) is ActivityInviteFrd)
        assertTrue(opened(device, tab.aboutUsRoot) is ActivityAbout)
        assertTrue(opened(device, tab.docConvertRecordRoot) is RecordActivity)
        // The tip on the update row is the app version with a V in front, the same version About
        // shows without it.
        assertEquals("V3.12.1", tab.newVersionTip.text.toString())
        tab.checkUpdateRoot.performClick()
        device.step()
        assertEquals(main.getString(R.string.check_update_no_store), ShadowToast.getTextOfLatestToast())
        tab.hotFeatureRoot.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(WebUrls.getUseTutorialUrl(), (opened(device, tab.useTutorialRoot) as WebJSActivity).params!!.url)
        assertTrue((opened(device, tab.complainRoot) as WebJSActivity).params!!.url!!.startsWith("https://support.qq.com/"))
        tab.shareToFriendRoot.performClick()
        // peekNextStartedActivity reads the chooser intent without consuming it; the share text
        // sits in the wrapped EXTRA_INTENT's EXTRA_TEXT.
        val share = shadowOf(device.app).peekNextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(main.getString(R.string.share_app_2_frd_msg)))
        // After the chooser is started, the main screen is still on top.
        device.step()
        assertTrue(device.top() is ActivityMain)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndTheSizeShownDropsToZero() {
        val (device, _, tab) = openMeTab {
            File(DirsDefine.cacheTempDirPath).mkdirs()
            // 3 MiB here plus the 1 MiB log below sum to 4 MiB, which the tab's cache size should
            // show as 4M; both are written in before, ahead of the tap on the Me tab, so the size
            // it reads includes them.
            File(DirsDefine.cacheTempDirPath, "page.jpg").writeBytes(ByteArray(3 * 1024 * 1024))
            File(AppLog.logDirPath).mkdirs()
            File(AppLog.logDirPath, "old.log").writeBytes(ByteArray(1024 * 1024))
        }
        device.waitFor("the cache size", 5000) { tab.cacheSize.text.toString() == "4M" }
        tab.clearCacheRoot.performClick()
        device.waitFor("the cleared size", 5000) { tab.cacheSize.text.toString() == "0M" }
        // listFiles gives null for a missing folder, so isNullOrEmpty accepts the folder either
        // emptied or removed.
        assertTrue(File(DirsDefine.cacheTempDirPath).listFiles().isNullOrEmpty())
        assertTrue(!File(AppLog.logDirPath, "old.log").exists())
    }
}
