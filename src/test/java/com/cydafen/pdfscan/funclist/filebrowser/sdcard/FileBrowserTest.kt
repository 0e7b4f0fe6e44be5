/*
 * Drives the device storage browser and the PDF viewer's merge through their screens, inside a
 * Robolectric device. Two PDFs are made in storage: first.pdf from one text and second.pdf from
 * two. The data manager's scan starts before the launch so the browser has files to show. The
 * Documents tab fragment is added by hand into a plain BaseActivity. The path then runs through
 * More, All files, the Download folder and first.pdf into PDFActivity. From there the viewer's
 * merge tool opens the file picker, second.pdf is picked and confirmed, and the merged file is
 * expected to hold three pages.
 */
package com.cydafen.pdfscan.funclist.filebrowser.sdcard

import android.content.Intent
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** D3: the device storage browser (Documents tab, More, All files) opens a PDF; the viewer's merge picks a second one in the file picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileBrowserTest {
    @Test
    fun aPdfFoundInTheStorageOpensAndIsMergedWithOnePicked() {
        val app = Screens.app()
        val storage = DirsDefine.externalStorageDir
        PdfFiles.make(File(storage, "Download/first.pdf"), "One")
        PdfFiles.make(File(storage, "Download/second.pdf"), "Two", "Three")
        GCoreWrapper.instance().dataManager.initData()
        val device = Device.launch(Intent(app, BaseActivity::class.java))
        val tab = TabPdfFragment()
        (device.top() as BaseActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        device.settle(100)

        tab.viewBinding!!.iconMore.performClick()
        Screens.tap(device, app.getString(R.string.common_all_file))
        // The step lets the tap's start of the browser take effect before the top activity is
        // checked.
        device.step()
        device.top(ActivitySDCardBrowser::class.java)
        Screens.tap(device, "Download")
        Screens.tap(device, "first.pdf")
        device.waitFor("the viewer", 5000) { device.top() is PDFActivity }
        val viewer = device.top(PDFActivity::class.java)
        device.waitFor("the pages", 5000) { viewer.viewBinding.pdfView.isLoadFileSuc }

        viewer.viewBinding.rlTool.performClick()
        Screens.tap(device, app.getString(R.string.pdf_merge))
        device.step()
        device.top(SelectFileActivity::class.java)
        Screens.tap(device, "second.pdf")
        device.top(SelectFileActivity::class.java).viewBinding.confirmButton.performClick()
        // The viewer counts as finished once it is back on top and its filePath is no longer
        // first.pdf, meaning it now shows the merge output.
        device.waitFor("the merged file", 10000) { device.top() == viewer && viewer.viewModel.filePath != File(storage, "Download/first.pdf").path }
        assertEquals(3, PdfFiles.pages(viewer.viewModel.filePath!!))
    }
}
