package com.cydafen.pdfscan.funclist.docconvert.convertpage

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.main.process.ProcessBase
import app.base.main.process.ProcessMain
import app.storage.KeyValueStore
import cloudserver.CloudServer
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.VipUser
import com.cydafen.pdfscan.login
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.common.FileOperateHelper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * F1/F2 on the screens: a file's own menu (its first entry: PDF to Word, TXT to PDF) opens the conversion
 * screen, which uploads it to the cloud server stand-in, shows the progress, downloads the result and, for a VIP,
 * opens it; its "records" link lists the conversion. A file over the configured size is refused. C4: the human
 * conversion offer leads a user without a yearly VIP to the pay page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertPageTest {

    /** The app's start-up work (sign-in, the server's global config [cfg]); a VIP when [vip]. */
    private fun start(vip: Boolean, cfg: String = "{}"): Pair<Device, AppCompatActivity> {
        val app = AppSetup.init()
        CloudServer.setStorage(ProcessBase.globalCfgKey, cfg)
        val device = Device.launch(Intent(app, AppCompatActivity::class.java)) // the screen the file was picked on
        if (vip) VipUser.signIn() else login()
        ProcessMain(app).asynInit()
        device.waitFor("the global config", 5000) { KeyValueStore.getDefault().getString(ProcessBase.globalCfgKey, "") == cfg }
        return device to device.top(AppCompatActivity::class.java)
    }

    @Test
    fun aPdfConvertsOnTheScreenOpensAndIsListedInTheRecords() {
        val (device, host) = start(vip = true)
        val pdf = PdfFiles.make(File(host.filesDir, "docs/budget.pdf"), "Budget 2027 approved")
        convertFromFileMenu(host, pdf)
        device.step()
        val screen = device.top(ConvertPageActivity::class.java)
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
    fun aFileOverTheServersSizeLimitIsRefused() {
        val (device, host) = start(vip = false, cfg = "{\"convert_max_size\":1}")
        val big = File(host.filesDir, "big.txt").apply { writeText("x".repeat(1536 * 1024)) }
        convertFromFileMenu(host, big.path)
        device.step()
        assertTrue(device.top() === host)
        assertEquals(host.getString(R.string.convert_failed_for_too_large).format(1), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHumanConversionOfferLeadsToThePayPage() {
        val (device, host) = start(vip = false)
        val txt = File(host.filesDir, "memo.txt").apply { writeText("Memo") }
        convertFromFileMenu(host, txt.path)
        device.step()
        val screen = device.top(ConvertPageActivity::class.java)
        screen.binding.btnHumanConvert2.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_open_year_vip)!!.performClick()
        device.step()
        assertTrue(!dialog.isShowing)
        assertEquals("human_convert", device.top(ActivityPay::class.java).intent.getStringExtra("extra_src"))
    }

    /** Opens the file list's "more" menu of [path] and taps its conversion entry (the first). */
    private fun convertFromFileMenu(host: AppCompatActivity, path: String) {
        FileOperateHelper.showPopMenu(host, FileItemBean(path, FileType.FILE), host.window.decorView, null)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        menu.findViewById<android.view.ViewGroup>(R.id.pop_menu_container)!!.getChildAt(0).performClick()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
