package com.cydafen.pdfscan.funclist.pdf

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** E1: a locked PDF another app opens: password, pages, outline, search, then save as on leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfViewerTest {
    @Test
    fun aLockedPdfOpensWithItsPasswordIsBrowsedAndSearchedThenSavedAs() {
        val app = AppSetup.init()
        val pdf = File(PdfFiles.make(File(app.cacheDir, "in/draft.pdf"), "Alpha", "Beta", "Gamma", password = "1234", bookmarks = true))
        val device = Device.launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")
            .putExtra("is_temp_file", true))
        Screens.show(device, app.getString(R.string.pdf_has_encrypt))
        Screens.answer(device, "1234", app.getString(R.string.common_positive))
        val viewer = device.top(PDFActivity::class.java)
        device.waitFor("the pages", 10000) { viewer.viewBinding.pdfView.isLoadFileSuc }

        // the outline drawer lists the bookmarks; a tap goes to that page
        viewer.viewBinding.drawerLayout.openDrawer(Gravity.RIGHT, false)
        Screens.tap(device, "Chapter 3")
        device.settle(200)
        assertEquals(2, viewer.viewBinding.pdfView.currentPage)

        // search from the title bar finds the page holding the text
        viewer.viewBinding.titleBar.viewBinding.commonTitleBarImgMore.performClick()
        viewer.viewBinding.pdfView.jumpTo(0)
        viewer.viewBinding.etSearchInput.setText("Beta")
        viewer.viewBinding.tvSearchForward.performClick()
        device.waitFor("the hit", 5000) { viewer.viewBinding.pdfView.currentPage == 1 }
        device.back()
        assertFalse(viewer.viewModel.isSearching)
        device.back()

        // a temporary file asks for a name on leaving and is kept under it
        Screens.answer(device, "Report", app.getString(R.string.common_save))
        device.settle(200)
        assertEquals(3, PdfFiles.pages(File(pdf.parentFile, "Report.pdf").path, "1234"))
        assertFalse(pdf.exists())
    }
}
