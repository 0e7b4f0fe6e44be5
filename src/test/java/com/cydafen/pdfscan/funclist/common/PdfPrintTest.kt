/*
 * Makes a PDF with ToolsTab.pdf and a 60 by 80 all-red PNG, then opens the Tools tab and checks
 * the jobs that Printer records. The PDF job's bytes must equal the file's bytes. The picture job
 * is a PDF whose only page image is red at its centre. The Documents tab's Print entry adds a
 * third job with the same bytes as the PDF. Native graphics mode makes the bitmap's pixels real,
 * so the colour survives the PNG write and the print.
 */
package com.cydafen.pdfscan.funclist.common

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.print.PrintDocumentInfo
import android.view.View
import com.cydafen.commonlib.BaseActivity
import com.cydafen.img.picker.ImagePickerTest
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import com.health666.converter.host.Printer
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * E13, D4: the Tools tab's "Print PDF" and the Documents tab's file menu hand the PDF, as it is, to the device's print service;
 * the Tools tab's "Print picture" prints the album's picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPrintTest {
    @Test
    fun pickedPdfIsPrintedAsItIs() {
        val pdf = ToolsTab.pdf("invoice.pdf", "Invoice 42", "Terms")
        val photo = File(ToolsTab.storage(), "Pictures/red.png").apply { parentFile!!.mkdirs() }
        // Fills a 60 by 80 bitmap with Color.RED and writes it as a PNG at quality 100.
        photo.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val device = ToolsTab.open()
        ToolsTab.use(device, device.app.getString(R.string.common_pdf_print), pdf)
        device.waitFor("the print job", 10000) { Printer.jobs().any { it.done } }
        // single() also proves that no more than one job exists at this point.
        val job = Printer.jobs().single()
        assertEquals(null, job.failure)
        assertEquals("invoice.pdf", job.name)
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, job.info!!.contentType)
        // The PDF must reach the print service byte for byte, not re-rendered.
        assertArrayEquals(File(pdf).readBytes(), job.document.readBytes())

        Screens.tap(device, device.app.getString(R.string.common_pic_print))
        ImagePickerTest.pick(device, photo)
        // The count of done jobs must reach 2, so this wait cannot be satisfied by the first job.
        device.waitFor("the picture's print job", 10000) { Printer.jobs().count { it.done } == 2 }
        Loader.loadPDF(Printer.jobs().last().document).use { printed ->
            val page = printed.getPage(0).resources
            // The page must hold exactly one XObject, and it must be an image. The centre pixel is
            // sampled because it lies away from any edge.
            val picture = (page.getXObject(page.xObjectNames.single()) as PDImageXObject).image
            assertEquals(Color.RED, picture.getRGB(picture.width / 2, picture.height / 2))
        }

        // D4: the Documents tab's menu of the same file prints it too.
        (device.top() as BaseActivity).supportFragmentManager.beginTransaction().replace(android.R.id.content, TabPdfFragment()).commitNow()
        Screens.row(device, "invoice.pdf").findViewById<View>(R.id.more_icon)!!.performClick()
        Screens.tap(device, device.app.getString(R.string.common_print))
        device.waitFor("the third print job", 10000) { Printer.jobs().count { it.done } == 3 }
        assertArrayEquals(File(pdf).readBytes(), Printer.jobs().last().document.readBytes())
    }
}
