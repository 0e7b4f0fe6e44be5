/*
 * Drives the home screen from its start in two parts. The scan tab's table OCR entry shows a help
 * dialog the first time and opens the camera once it is dismissed; the second tap goes straight to
 * the camera. The Tools tab's page-adjust tool shows a guide, and once that guide is closed and
 * confirmed, its shouldShow must report false.
 */
package com.cydafen.pdfscan.funclist.usehelp

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.funcguide.PdfAdjustLongPressGuide
import com.cydafen.pdfscan.funclist.pdf.PdfAdjustActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** I7: the scan tab's table OCR shows its help once, then opens the camera at once; the page-adjust guide closed on confirm is not shown again. */
@RunWith(RobolectricTestRunner::class)
class HelpDialogTest {
    @Test
    fun helpShowsOnceAndAClosedGuideStaysClosed() {
        // The app is started first so DirsDefine.externalStorageDir exists before the PDF is
        // written.
        Screens.app()
        val pdf = PdfFiles.make(File(DirsDefine.externalStorageDir, "Download/guide.pdf"), "One", "Two")
        val (device, main) = startMain()
        val tabs = main.findViewById<ViewGroup>(R.id.home_tab_container)!!
        tabs.getChildAt(0).performClick()
        device.waitFor("the scan tab", 5000) { main.findViewById<View>(R.id.excel_ocr_root)?.isShown == true }
        main.findViewById<View>(R.id.excel_ocr_root)!!.performClick()
        // The first tap on the table OCR entry shows the help dialog instead of the camera.
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        // Dismissing the help with this button goes on to the camera.
        Screens.tap(device, main.getString(R.string.water_mark_dialog_bound))
        device.waitFor("the camera", 5000) { device.top() is CameraActivity }
        device.top().finish()
        device.step()
        main.findViewById<View>(R.id.excel_ocr_root)!!.performClick()
        device.step()
        assertTrue(device.top() is CameraActivity)
        // No new dialog was created: the latest dialog is still the same help object.
        assertSame(help, ShadowDialog.getLatestDialog())
        device.top().finish()
        device.step()

        tabs.getChildAt(2).performClick()
        val name = main.getString(R.string.pdf_adjust_page)
        device.waitFor("the Tools tab", 5000) { Screens.shown().any { it.id == R.id.rv_pdf_tool } }
        val tools = Screens.shown().first { it.id == R.id.rv_pdf_tool } as RecyclerView
        // scrollBy returns Unit, so the right side of the condition is always false; each poll
        // scrolls the tool list down 400 px until the tool's name is on screen.
        device.waitFor(name, 10000) { name in Screens.texts() || tools.scrollBy(0, 400) == Unit && false }
        ToolsTab.use(device, name, pdf)
        val adjust = ToolsTab.await(device, PdfAdjustActivity::class.java)
        val guides = adjust.findViewById<ViewGroup>(R.id.guide_container)!!
        // The close icon asks for confirmation before the guide is removed.
        guides.findViewById<View>(R.id.close_icon)!!.performClick()
        Screens.tap(device, main.getString(R.string.common_confirm))
        assertEquals(0, guides.childCount)
        // A confirmed close is remembered, so a new guide instance reports it should not show.
        assertFalse(PdfAdjustLongPressGuide().shouldShow())
    }
}
