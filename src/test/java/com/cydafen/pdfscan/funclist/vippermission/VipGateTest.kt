package com.cydafen.pdfscan.funclist.vippermission

import android.app.Dialog
import android.view.ViewGroup
import android.widget.TextView
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.funclist.pdf.PdfConvertResultActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.cydafen.pdfscan.login
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** C3 from the launcher: the Tools tab's merge, a gated tool, runs on the server's trial counts, then offers the upsell (C2) and an ad that does not fill; a VIP set on the server passes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class VipGateTest {

    /** Waits for a new dialog and taps its first text starting with [prefix]. */
    private fun tap(before: Dialog?, prefix: String) {
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
        PdfFiles.views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.startsWith(prefix) }.performClick()
    }

    /** Merges the two PDFs with the Tools tab's tool; [answer] taps the gate's dialog (none for a VIP). */
    private fun merge(device: Device, files: Array<String>, answer: ((Dialog?) -> Unit)?) {
        val before = ShadowDialog.getLatestDialog()
        ToolsTab.use(device, device.app.getString(R.string.pdf_merge), *files)
        answer?.invoke(before)
    }

    @Test
    fun trialsFromTheServerAreUsedThenTheUpsellAndVipPasses() {
        CloudServer.setPermissionLimit("pdf_other_tool", 2, true)
        val files = arrayOf(ToolsTab.pdf("a.pdf", "Alpha"), ToolsTab.pdf("b.pdf", "Beta"))
        val (device, main) = startMain()
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(2).performClick()
        val uid = User.getInstance().loginInfo!!.uid

        repeat(2) {
            merge(device, files) { tap(it, main.getString(R.string.certificate_save_cancel_btn1).substringBefore("(")) }
            ToolsTab.await(device, PdfConvertResultActivity::class.java).finish()
            device.step()
        }
        // the server counted both uses: none left today; the next merge offers VIP
        await { CloudServer.account(uid)!!.used.values.sum().takeIf { it == 2 } }
        merge(device, files) { tap(it, main.getString(R.string.certificate_save_ok_btn)) }
        val sheet = await { ShadowDialog.getLatestDialog() as? BottomSheetDialog }
        // its Help page covers the sheet (Back reaches the page, not the sheet) and returns to it
        device.tap(sheet.requireViewById(R.id.btn_help))
        device.waitFor("the agreement page", 5000) { device.top() is WebJSActivity }
        device.back()
        device.waitFor("the sheet again", 5000) { device.top() === main }
        assertTrue(sheet.isShowing)
        sheet.dismiss()
        device.settle(300)
        assertSame(main, device.top())

        // the watch-an-ad path: no ad fills, so the merge does not run and the server counts no ad view
        CloudServer.setAdCount("ad_pdf_other_tool", 1)
        merge(device, files) { tap(it, main.getString(R.string.ad_btn_text).substringBefore("(")) }
        device.settle(300)
        CloudServer.setAdCount("ad_pdf_other_tool", 0)
        assertSame(main, device.top())
        assertFalse(CloudServer.account(uid)!!.used.keys.any { it.endsWith("ad:ad_pdf_other_tool") })

        CloudServer.grantVip(uid)
        assertEquals(0, login())
        await { User.getInstance().isVip().takeIf { it } }
        merge(device, files, null)
        ToolsTab.await(device, PdfConvertResultActivity::class.java)
    }
}
