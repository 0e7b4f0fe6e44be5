package com.cydafen.pdfscan.funclist.common

import android.app.Application
import android.print.PrintDocumentInfo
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

/** E13: the Tools tab's "Print PDF" hands the picked PDF, as it is, to the device's print service. */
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
    }
}
