package com.cydafen.pdfscan.funclist.common

import android.app.Application
import android.print.PrintDocumentInfo
import android.view.View
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import com.health666.converter.host.Printer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** E13, D4: the Tools tab's "Print PDF" and the Documents tab's file menu hand the PDF, as it is, to the device's print service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class PdfPrintTest {
    @Test
    fun pickedPdfIsPrintedAsItIs() {
        val pdf = ToolsTab.pdf("invoice.pdf", "Invoice 42", "Terms")
        val device = ToolsTab.open()
        ToolsTab.use(device, device.app.getString(R.string.common_pdf_print), pdf)
        device.waitFor("the print job", 10000) { Printer.jobs().any { it.done } }
        val job = Printer.jobs().single()
        assertEquals(null, job.failure)
        assertEquals("invoice.pdf", job.name)
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, job.info!!.contentType)
        assertArrayEquals(File(pdf).readBytes(), job.document.readBytes())

        // D4: the Documents tab's menu of the same file prints it too.
        (device.top() as BaseActivity).supportFragmentManager.beginTransaction().replace(android.R.id.content, TabPdfFragment()).commitNow()
        Screens.row(device, "invoice.pdf").findViewById<View>(R.id.more_icon)!!.performClick()
        Screens.tap(device, device.app.getString(R.string.common_print))
        device.waitFor("the second print job", 10000) { Printer.jobs().count { it.done } == 2 }
        assertArrayEquals(File(pdf).readBytes(), Printer.jobs().last().document.readBytes())
    }
}
