package com.cydafen.pdfscan.funclist.tabme

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.agreement.WebUrls
import app.log.AppLog
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.databinding.TabMeFragmentBinding
import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity
import com.cydafen.pdfscan.funclist.invitevip.invitehome.ActivityInviteFrd
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.cydafen.pdfscan.funclist.webview.model.WebParams
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The Me tab (hosted as the home screen hosts it): the tourist's card and each entry's screen; clear cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeTabTest {
    private val app by lazy { AppSetup.init() }
    private val cards = ArrayList<com.cydafen.pdfscan.funclist.vippay.VipUserInfoView>()

    @org.junit.After
    fun tearDown() {
        // the card listens to the app-wide user; a later test's login must not reach this test's dead views
        cards.forEach { com.cydafen.cloudinterface.user.User.getInstance().removeObserver(it.userInfoStateListener) }
    }

    private fun meTab(): Pair<AppCompatActivity, TabMeFragmentBinding> {
        app
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val binding: TabMeFragmentBinding = androidx.databinding.DataBindingUtil.getBinding(tab.requireView())!!
        cards += binding.vipUserInfoView
        return host to binding
    }

    private fun await(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theMeTabShowsTheTouristAndEachEntryOpensItsScreen() {
        val (host, tab) = meTab()
        assertEquals(app.getString(R.string.me_login_title), tab.vipUserInfoView.findViewById<TextView>(R.id.user_info_title)!!.text.toString())
        fun opened(click: () -> Unit): Intent { click(); return shadowOf(host).nextStartedActivity }
        assertEquals(ActivityPay::class.java.name, opened { tab.vipAdvanceRoot.performClick() }.component!!.className)
        assertEquals(ExchangeVipActivity::class.java.name, opened { tab.vipExchangeRoot.performClick() }.component!!.className)
        assertEquals(ActivityInviteFrd::class.java.name, opened { tab.receiveFreeVipRoot.performClick() }.component!!.className)
        assertEquals(ActivityAbout::class.java.name, opened { tab.aboutUsRoot.performClick() }.component!!.className)
        val tutorial = opened { tab.useTutorialRoot.performClick() }.getParcelableExtra<WebParams>("web_param")!!
        assertEquals(WebUrls.getUseTutorialUrl(), tutorial.url)
        val feedback = opened { tab.complainRoot.performClick() }
        assertEquals(WebJSActivity::class.java.name, feedback.component!!.className)
        assertTrue(feedback.getParcelableExtra<WebParams>("web_param")!!.url!!.startsWith("https://support.qq.com/"))
        val share = opened { tab.shareToFriendRoot.performClick() }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.getString(R.string.share_app_2_frd_msg)))
    }

    @Test
    fun clearCacheEmptiesTheCacheAndTheSizeShownDropsToZero() {
        app
        File(DirsDefine.cacheTempDirPath).mkdirs()
        File(DirsDefine.cacheTempDirPath, "page.jpg").writeBytes(ByteArray(3 * 1024 * 1024))
        File(AppLog.logDirPath).mkdirs()
        File(AppLog.logDirPath, "old.log").writeBytes(ByteArray(1024 * 1024))
        val (_, tab) = meTab()
        await("the cache size") { tab.cacheSize.text.toString() == "4M" }
        tab.clearCacheRoot.performClick()
        await("the cleared size") { tab.cacheSize.text.toString() == "0M" }
        assertTrue(File(DirsDefine.cacheTempDirPath).listFiles().isNullOrEmpty())
        assertTrue(!File(AppLog.logDirPath, "old.log").exists())
    }
}
