package com.cydafen.pdfscan.funclist.vippermission

import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.login
import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.vippermission.VipPermission.VipKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** C3: the per-feature gate uses the server's trial counts, then offers the upsell; a VIP set on the server passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipGateTest {

    @Before
    fun setUp() {
        AppSetup.init() // what ApplicationMain sets up
        CloudServer.start(0)
        User.getInstance().clearUserInfo(false)
    }

    /** Waits for a new dialog and taps its first text starting with [prefix]. */
    private fun tap(before: android.app.Dialog?, prefix: String) {
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
        PdfFiles.views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.startsWith(prefix) }.performClick()
    }

    @Test
    fun trialsFromTheServerAreUsedThenTheUpsellAndVipPasses() {
        CloudServer.setPermissionLimit("certificate_save", 2, true)
        CloudServer.setAdCount("ad_certificate_save", 0)
        assertEquals(0, login())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val uid = User.getInstance().loginInfo!!.uid
        val tryText = activity.getString(R.string.certificate_save_cancel_btn1)
        val answers = ArrayList<Boolean>()

        repeat(2) { n ->
            val before = ShadowDialog.getLatestDialog()
            VipPermission.checkAndShowPermissionDialog(activity, VipKey.CERTIFICATE_SAVE) { _, ok -> answers += ok }
            tap(before, tryText.substringBefore("("))
            assertEquals(n + 1, await { answers.size.takeIf { it == n + 1 } })
        }
        assertEquals(listOf(true, true), answers)
        // the server counted both uses: none left today
        await { CloudServer.account(uid)!!.used.values.sum().takeIf { it == 2 } }

        val before = ShadowDialog.getLatestDialog()
        VipPermission.checkAndShowPermissionDialog(activity, VipKey.CERTIFICATE_SAVE) { _, ok -> answers += ok }
        tap(before, activity.getString(R.string.certificate_save_ok_btn))
        assertTrue(await { ShadowDialog.getLatestDialog() as? BottomSheetDialog }.isShowing)
        assertEquals(2, answers.size)

        CloudServer.grantVip(uid)
        assertEquals(0, login())
        await { User.getInstance().isVip().takeIf { it } }
        VipPermission.checkAndShowPermissionDialog(activity, VipKey.CERTIFICATE_SAVE) { _, ok -> answers += ok }
        assertEquals(listOf(true, true, true), answers)
    }
}
