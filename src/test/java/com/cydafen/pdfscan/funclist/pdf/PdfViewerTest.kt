package com.cydafen.pdfscan.funclist.pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Gravity
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** E1: a locked PDF another app opens: password, pages, outline, search, then save as on leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfViewerTest {
    /** Whether the window, as the screen shows it, holds the search hit colour (amber over the page). */
    private fun highlightShown(device: Device, viewer: PDFActivity): Boolean {
        val root = viewer.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(viewer.window, shot, {}, Handler(Looper.getMainLooper()))
        device.settle(100)
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        return pixels.any { Color.red(it) - Color.blue(it) > 60 && Color.green(it) - Color.blue(it) > 30 }
    }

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

        // search from the title bar finds the page holding the text and highlights it, in sight below the title and search bars
        assertFalse(highlightShown(device, viewer))
        viewer.viewBinding.titleBar.viewBinding.commonTitleBarImgMore.performClick()
        viewer.viewBinding.pdfView.jumpTo(0)
        viewer.viewBinding.etSearchInput.setText("Beta")
        viewer.viewBinding.tvSearchForward.performClick()
        device.waitFor("the hit", 5000) { viewer.viewBinding.pdfView.currentPage == 1 }
        assertTrue(highlightShown(device, viewer))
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
