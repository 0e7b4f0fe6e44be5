/*
 * Drives the main screen under Robolectric, starting each test from LaunchTest.startMain, which
 * runs a fresh app through the agreement and the start-up login. Each test acts through taps, Back
 * and started intents, then waits for what the device shows: the pager's current item, a dialog
 * found by its exact text, or the activity on top. Some state outlives a single start: the last
 * tab is kept in MMKV under "key_latest_index", and the cloud server keeps accounts, VIP grants
 * and the invite award days. The invite test puts the award days back to 0 in its finally block,
 * so other tests get no award.
 */
package com.cydafen.pdfscan.appmain

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cloudserver.CloudServer
import com.cydafen.ad.AdExpressView
import com.cydafen.ad.AdUtil
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.cloudinterface.user.model.LoginType
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabnav.TabName
import com.cydafen.pdfscan.funclist.tabscan.ScanActivity
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.health666.converter.R
import com.health666.converter.host.Device
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The main screen as the launcher opens it: tabs, the camera button, the last tab, Back and its exit dialog, the 5-star guide (A2), deep links (A3), the re-login sheet (B4), the VIP pop-up and the invite pop-up (C8), the ad places with no ad (C9). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Flattens a view tree depth first: the view itself comes first, then each child's subtree in
     * child order, and a view that is not a group gives a one-element list. For example, a group
     * with two leaf children gives [group, child0, child1]. The ad test uses it to find the ad
     * place inside the exit dialog.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown dialog's view whose text is exactly [text], or null. */
    private fun inDialog(text: String): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d ->
        ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as? TextView)?.text?.toString() == text }
    }

    @Test
    fun eachTabOpensTheLastIsRememberedAndBackOffersTheExitDialog() {
        Screens.app()
        // Places a PDF in Download so the Documents tab has a tabbar.pdf row to long-press below.
        Screens.put("Download/tabbar.pdf")
        val (device, main) = startMain()
        val pager = main.findViewById<ViewPager2>(R.id.home_viewpager)!!
        val tabs = main.findViewById<ViewGroup>(R.id.home_tab_container)!!
        // The loop below taps child i and expects pager page i, so the tab order and the page
        // order must match.
        assertEquals(5, tabs.childCount)
        for (i in 0 until tabs.childCount) { // by touch: the Documents tab leaves the tab bar shown
            device.tap(tabs.getChildAt(i))
            device.settle(400)
            assertEquals(i, pager.currentItem)
        }
        // Selecting in the Documents tab shows its panel and hides the tab bar; Back leaves selecting and shows it again.
        device.tap(tabs.getChildAt(1))
        // The long-press goes to the row's first long-clickable view and starts selecting; the
        // Share label is then looked for as the sign that the selection panel is up.
        PdfFiles.views(Screens.row(device, "tabbar.pdf")).first { it.isLongClickable }.performLongClick()
        Screens.show(device, main.getString(R.string.common_share))
        device.settle(400)
        assertEquals(View.GONE, main.findViewById<View>(R.id.home_tab_layout_root)!!.visibility)
        device.back()
        device.settle(400)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.home_tab_layout_root)!!.visibility)
        // The camera button, shown on the scan tab, opens the scan screen.
        tabs.getChildAt(0).performClick()
        device.settle(300)
        main.findViewById<View>(R.id.home_icon_camera)!!.performClick()
        device.waitFor("the scan screen", 5000) { device.top() is ScanActivity }
        device.back()
        // The check uses identity (===), so Back from the scan screen must return to the same
        // ActivityMain instance, not a new one.
        device.waitFor("the main screen", 5000) { device.top() === main }

        // Child 3 is the tab whose selection stores TabName.TAB_ME.ordinal as the last tab; the
        // relaunch below expects page 3 from that stored value.
        tabs.getChildAt(3).performClick()
        device.settle(300)
        assertEquals(View.GONE, main.findViewById<View>(R.id.home_icon_camera)!!.visibility)
        assertEquals(TabName.TAB_ME.ordinal, MMKV.defaultMMKV().getInt("key_latest_index", 0))

        // Back on the main screen does not leave at once; it shows the exit dialog, and only that
        // dialog's exit text closes the app.
        device.back()
        device.waitFor("the exit dialog", 5000) { inDialog(main.getString(R.string.confirm_exit)) != null }
        inDialog(main.getString(R.string.exit))!!.performClick()
        device.waitFor("the app to close", 5000) { device.closed() }

        // Starts ActivityMain directly rather than through the launcher, so the agreement is not
        // shown again, and the pager opens at the remembered tab.
        val again = Device.launch(Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java))
        assertEquals(3, again.top(ActivityMain::class.java).findViewById<ViewPager2>(R.id.home_viewpager)!!.currentItem)

        // From the third start on, the 5-star guide (once a day).
        again.top()!!.finish()
        // Closing and launching once more makes this the third start, the first one on which the
        // guide is expected. The guide's title is read through main's resources, which are the
        // same strings.
        again.waitFor("the app to close", 5000) { again.closed() }
        val third = Device.launch(Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java))
        third.waitFor("the 5-star guide", 5000) { inDialog(main.getString(R.string.guide_star5_title)) != null }
    }

    @Test
    fun aDeepLinkOpensItsTabAndScreen() {
        val (device, main) = startMain()
        // setPackage keeps the "action_noti_vip" intent inside the app. The app opens the pay page
        // for it and moves the pager to tab 3 beneath that page.
        val intent = Intent("action_noti_vip").setPackage(main.packageName)
        main.startActivity(intent)
        device.waitFor("the pay page", 20000) { device.top() is ActivityPay }
        assertEquals(3, main.findViewById<ViewPager2>(R.id.home_viewpager)!!.currentItem)
    }

    @Test
    fun anExpiredTokenOffersToLogInAgain() {
        val (device, main) = startMain()
        // The server expires this uid's token, so the next login call meets a stale token, and the
        // re-login sheet follows.
        CloudServer.expireToken(User.getInstance().loginInfo!!.uid)
        UserBehavior.getInstance().login(null)
        device.waitFor("the re-login sheet", 10000) { inDialog(main.getString(R.string.login_expired_tip)) != null }
        // Tapping the sheet's go-login text opens the login dialog, which is recognised by its
        // WeChat button being shown.
        inDialog(main.getString(R.string.tourist_buy_vip_go_login))!!.performClick()
        device.waitFor("the login dialog", 5000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.login_dialog_wechat)?.isShown == true }
    }

    @Test
    fun aLoginWithVipWaitingShowsTheVipPopup() {
        val (device, _) = startMain()
        // VIP is granted on the server before the account is bound, so the login that follows the
        // binding already carries it. The nanoTime suffix makes a new WeChat id on each run.
        CloudServer.grantVip(User.getInstance().loginInfo!!.uid)
        val behavior = UserBehavior.getInstance()
        behavior.bindAccount(behavior.buildLoginRequest(LoginType.WX, "wx-" + System.nanoTime()), null)
        // The pop-up is recognised as a showing dialog whose content's first child is an
        // ImageView. The lambda looks again on every call, so it always checks the latest dialog.
        val picture = { (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0) as? ImageView }
        device.waitFor("the VIP pop-up", 10000) { picture() != null }
        assertTrue(!User.getInstance().isTourist())
        picture()!!.performClick()
        device.waitFor("the pay page", 5000) { device.top() is ActivityPay }
    }

    @Test
    fun anInviteAwardPopsOnTheNextStart() {
        val (device, main) = startMain()
        val behavior = UserBehavior.getInstance()
        val wx = "wx-" + System.nanoTime()
        // The same wx id is bound again later, which brings the login back to the inviter's uid.
        behavior.bindAccount(behavior.buildLoginRequest(LoginType.WX, wx), null)
        device.waitFor("the WeChat account", 10000) { User.getInstance().isTourist().not() }
        val inviter = User.getInstance().loginInfo!!.uid
        // With 7 award days set, the redeem below grants days. The finally block sets it back to
        // 0.
        CloudServer.inviteAwardDays = 7
        try {
            // After a logout a friend, as a new tourist, redeems the inviter's code; then the inviter signs in again.
            behavior.logout()
            // After the logout, a tourist login with a new uid follows. The wait holds until the
            // uid is non-null and differs from the inviter's.
            device.waitFor("the friend's login", 10000) { User.getInstance().loginInfo?.uid.let { it != null && it != inviter } }
            main.startActivity(Intent(main, ExchangeVipActivity::class.java))
            device.waitFor("the redeem screen", 5000) { device.top() is ExchangeVipActivity }
            // The invite code typed is "INV" followed by the inviter's uid.
            device.top(ExchangeVipActivity::class.java).viewBinding.apply { editTextSearch.setText("INV$inviter"); exchangeBtn.performClick() }
            // both get the award; the screen reloads the friend's VIP before the inviter signs in again
            device.waitFor("the invite award", 10000) { CloudServer.account(inviter)!!.awardedDays == 7 && User.getInstance().isVip() }
            behavior.bindAccount(behavior.buildLoginRequest(LoginType.WX, wx), null)
            device.waitFor("the inviter's login", 10000) { User.getInstance().loginInfo?.uid == inviter }

            // Finishing every activity closes the app, so the next launch is a new start, and the
            // invite pop-up is expected to appear on it. Its text is formatted with 1 and the 7
            // award days.
            device.activities().forEach { it.finish() }
            device.waitFor("the app to close", 5000) { device.closed() }
            val next = Device.launch(Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java))
            next.waitFor("the invite pop-up", 5000) { inDialog(main.getString(R.string.invite_vip_received, 1, 7)) != null }
        } finally {
            CloudServer.inviteAwardDays = 0
        }
    }

    @Test
    fun everyAdPlaceGoesOnWithNoAd() {
        val (device, main) = startMain() // the splash ad place had no ad and the main screen followed
        // Ads are enabled, so each ad call below runs its full path with no ad to serve.
        assertTrue(AdUtil.adEnabled)
        val answers = ArrayList<Boolean>()
        AdUtil.showRewardAd(main, "posid_reward_video", 1) { answers += it }
        AdUtil.showFullVideoAd(main, "posid_full_video", 1) { answers += it }
        // Each ad call answers once through its callback, and both are expected to answer false.
        device.waitFor("the reward and full-video answers", 10000) { answers.size == 2 }
        assertEquals(listOf(false, false), answers)
        // The result interstitial shows nothing, so main must stay on top.
        AdUtil.showResultInterAd(main)
        device.settle(500)
        assertEquals(main, device.top())
        device.back() // the exit dialog's express ad place stays empty
        device.waitFor("the exit dialog", 5000) { inDialog(main.getString(R.string.confirm_exit)) != null }
        // single() fails if the dialog holds no AdExpressView or more than one. A childCount of 0
        // means the place stays empty.
        val place = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<AdExpressView>().single()
        assertEquals(0, place.childCount)
    }
}
