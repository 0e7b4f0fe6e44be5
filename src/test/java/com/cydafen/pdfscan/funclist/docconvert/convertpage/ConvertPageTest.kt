package com.cydafen.pdfscan.funclist.docconvert.convertpage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.main.process.ProcessBase
import app.storage.KeyValueStore
import cloudserver.CloudServer
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.login
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.cydafen.pdfscan.funclist.x5.X5OpenFileActivity
import com.health666.converter.R
import com.health666.converter.host.Device
import org.apache.poi.extractor.ExtractorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * F1/F2 from the launcher: a conversion tool of the Tools tab (PDF to Word, TXT to PDF) on a picked file opens the
 * conversion screen, which uploads it to the cloud server stand-in, shows the progress, downloads the result and, for a VIP,
 * opens it; its "records" link lists the conversion. A file over the configured size is refused. C4: the human
 * conversion offer leads a user without a yearly VIP to the pay page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ConvertPageTest {

    /** From the launcher (the server's global config [cfg]) to the Tools tab, where [tool] is used on [file]; a VIP by the server's grant when [vip]. */
    private fun convert(tool: Int, file: String, vip: Boolean, cfg: String = "{}"): Pair<Device, ActivityMain> {
        CloudServer.setStorage(ProcessBase.globalCfgKey, cfg)
        val (device, main) = startMain()
        device.waitFor("the global config", 5000) { KeyValueStore.getDefault().getString(ProcessBase.globalCfgKey, "") == cfg }
        if (vip) {
            CloudServer.grantVip(User.getInstance().loginInfo!!.uid)
            assertEquals(0, login())
            await { User.getInstance().isVip().takeIf { it } }
        }
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(2).performClick()
        ToolsTab.use(device, main.getString(tool), file)
        return device to main
    }

    @Test
    fun aPdfConvertsOnTheScreenOpensAndIsListedInTheRecords() {
        val (device, _) = convert(R.string.pdf_to_word, ToolsTab.pdf("budget.pdf", "Budget 2027 approved"), vip = true)
        val screen = ToolsTab.await(device, ConvertPageActivity::class.java)
        assertEquals("budget.pdf", screen.binding.namesView.text.toString())
        device.waitFor("the converted file", 20000) { screen.binding.convertedContainer.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.convert_success), screen.binding.txtConvertState.text.toString())
        val docx = File(screen.getViewModel().placeholder)
        assertEquals("budget.docx", docx.name)
        assertTrue(ExtractorFactory.createExtractor(docx).use { it.text }.contains("Budget 2027 approved"))

        screen.binding.btnOpen.performClick()
        device.waitFor("the reader", 5000) { device.top() is X5OpenFileActivity }
        assertEquals(docx.path, device.top()!!.intent.getStringExtra("extra_file_path"))
        device.top()!!.finish()
        device.step()

        screen.findViewById<View>(R.id.common_title_bar_text_more)!!.performClick()
        device.step()
        val records = device.top(RecordActivity::class.java)
        device.settle(300)
        val list = records.viewBinding.recordList
        val names = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertTrue(names.toString(), names.contains("budget.docx"))
    }

    @Test
    fun aFileOverTheServersSizeLimitOrLockedByAPasswordIsRefused() {
        val big = txt("big.txt", "x".repeat(1536 * 1024))
        val locked = PdfFiles.make(File(ToolsTab.storage(), "Download/locked.pdf"), "Locked", password = "4321")
        val (device, main) = convert(R.string.txt_to_pdf, big, vip = false, cfg = "{\"convert_max_size\":1}")
        device.step()
        assertTrue(device.top() === main)
        assertEquals(main.getString(R.string.convert_failed_for_too_large).format(1), ShadowToast.getTextOfLatestToast())
        ToolsTab.use(device, main.getString(R.string.pdf_to_word), locked)
        device.step()
        assertTrue(device.top() === main)
        assertEquals(main.getString(R.string.pdf_has_encrypt), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHumanConversionOfferLeadsToThePayPage() {
        val (device, _) = convert(R.string.txt_to_pdf, txt("memo.txt", "Memo"), vip = false)
        val screen = ToolsTab.await(device, ConvertPageActivity::class.java)
        screen.binding.btnHumanConvert2.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_open_year_vip)!!.performClick()
        device.step()
        assertTrue(!dialog.isShowing)
        assertEquals("human_convert", device.top(ActivityPay::class.java).intent.getStringExtra("extra_src"))
    }

    /** A text file in the device's Download folder. */
    private fun txt(name: String, text: String) = File(ToolsTab.storage(), "Download/$name").apply { parentFile!!.mkdirs(); writeText(text) }.path

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
