/*
 * Robolectric tests that drive the app from its launcher into the Invite tab and into the Me tab's
 * redeem screen, talking to the in-process CloudServer. Each test reaches its screen through real
 * clicks and then polls with device.waitFor until the view or the server-side account reaches the
 * expected state. Account day counts are read from CloudServer.account, so the server and the
 * client UI are checked against each other. tearDown resets state shared between tests, so the
 * share award set in one test does not reach the next.
 */
package com.cydafen.pdfscan.funclist.invitevip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.databinding.TabInviteFragmentBinding
import com.cydafen.pdfscan.funclist.invitevip.dialog.PosterInviteDialog
import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabme.MeTabTest
import com.cydafen.pdfscan.funclist.tabme.MeTabTest.Companion.openMeTab
import com.health666.converter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** From the launcher: C6 the Invite tab (the fifth) with the server's code, list and a poster shared for VIP, its link, record, rules and poster shares; C7 the Me tab's redeem entry. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /**
     * Runs after every test, pass or fail, so the next test starts from a released Me tab and a
     * zero share award.
     */
    @After
    fun tearDown() {
        MeTabTest.release()
        // The first test sets the award to 3; without this reset, a later test in the same JVM
        // would earn days for a share.
        CloudServer.shareAwardDays = 0
    }

    @Test
    fun theInviteTabShowsTheServersCodeAndListAndASharedPosterEarnsVip() {
        val (device, main) = startMain()
        // Child 4 of the tab container is the fifth tab, which these tests expect to be the Invite
        // tab.
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(4).performClick()
        // The click only switches the tab; the fragment must be resumed before its view exists and
        // its binding can be read.
        device.waitFor("the Invite tab", 5000) { main.supportFragmentManager.fragments.any { it is InviteFragment && it.isResumed } }
        // The binding is fetched from the fragment's root view; the !! fails the test if the
        // layout was not inflated through data binding.
        val tab = DataBindingUtil.getBinding<TabInviteFragmentBinding>(main.supportFragmentManager.fragments.first { it is InviteFragment }.requireView())!!

        // the tourist is asked to log in first, with WeChat
        tab.shareNowBtn.performClick()
        // A lambda, so the dialog is looked up again on each poll; takeIf drops a button that
        // exists but is not shown.
        val wechat = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.login_dialog_wechat)?.takeIf { it.isShown } }
        device.waitFor("the login dialog", 5000) { wechat() != null }
        wechat()!!.performClick()
        // Login runs against the server asynchronously, so the tourist flag is polled rather than
        // checked at once.
        device.waitFor("the WeChat login", 10000) { !User.getInstance().isTourist() }
        val uid = User.getInstance().loginInfo!!.uid
        // The expected code is "INV" followed by the uid, for example uid 42 gives "INV42";
        // matching it also proves the tab refreshed after login.
        device.waitFor("the server's code", 10000) { tab.tvExchangeCode.text.toString() == "INV$uid" }
        // A single item is the "to be invited" placeholder cell.
        assertEquals(1, tab.rvFrdLayout.adapter!!.itemCount) // no friend yet: the "to be invited" place

        // the poster goes to Moments; a share earns the server's award once a day
        CloudServer.shareAwardDays = 3
        // The account is taken before sharing, so the award can be checked as a difference.
        val account = CloudServer.account(uid)!!
        // A baseline: with 0 days before, the share must leave exactly 3.
        val days = account.awardedDays
        tab.shareNowBtn.performClick()
        // Both the view model's shared-today flag and the client's VIP state must turn on.
        device.waitFor("VIP for the share", 10000) { tab.viewModel!!.sharedToday.get() && User.getInstance().isVip() }
        // Exactly +3 means one award for the share, not two.
        assertEquals(days + 3, account.awardedDays)

        // share link: the invite text with the code; the record and the rules in a dialog; the code's poster with its shares
        tab.shareLinkBtn.performClick()
        // peek leaves the intent queued; the started intent wraps the send intent in EXTRA_INTENT,
        // whose text must carry the invite code.
        assertTrue(shadowOf(device.app).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("code=INV$uid"))
        device.step()
        // Re-evaluated on each call: it flattens whichever dialog is newest and collects every
        // TextView's text.
        val dialogTexts = { PdfFiles.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
        tab.tvInviteRecord.performClick()
        // With no friend invited, the record dialog shows the to_be_invite text.
        assertTrue(dialogTexts().contains(main.getString(R.string.to_be_invite)))
        tab.tvRule.performClick()
        // The rules dialog must show the same text as the tab's own rule view.
        assertTrue(dialogTexts().contains(tab.inviteActRule.text.toString()))
        tab.tvExchangeCode.performClick()
        // Waits until the top dialog is the poster dialog, its poster file exists and a Moments
        // share label is shown; == true turns a missing dialog into false.
        device.waitFor("the poster with its shares", 10000) {
            (ShadowDialog.getLatestDialog() as? PosterInviteDialog)?.let { File(it.posterData).isFile && dialogTexts().contains(main.getString(R.string.poster_share_moments)) } == true
        }
    }

    @Test
    fun aRedeemCodeIsCheckedByTheServer() {
        // The code is registered on the server, worth 7 days, before the screen opens.
        CloudServer.addExchangeCode("GIFT7", 7)
        val (device, _, me) = openMeTab()
        // The redeem entry on the Me tab opens the exchange screen.
        me.vipExchangeRoot.performClick()
        device.waitFor("the redeem screen", 5000) { device.top() is ExchangeVipActivity }
        val screen = device.top(ExchangeVipActivity::class.java).viewBinding
        val account = CloudServer.account(User.getInstance().loginInfo!!.uid)!!
        screen.editTextSearch.setText("NOSUCHCODE")
        screen.exchangeBtn.performClick()
        // The refusal is the server's exact toast text.
        device.waitFor("the server's refusal", 10000) { ShadowToast.getTextOfLatestToast() == "no such code" }
        // A refused code must leave the account's days untouched at 0.
        assertEquals(0, account.awardedDays)
        screen.editTextSearch.setText("GIFT7")
        screen.exchangeBtn.performClick()
        // The valid code must add exactly its 7 days and make the client VIP.
        device.waitFor("VIP from the code", 10000) { account.awardedDays == 7 && User.getInstance().isVip() }
    }
}
