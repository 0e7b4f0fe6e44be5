/*
 * Runs the Tools tab's tools end to end under Robolectric on a 400 by 3000 dp screen. Each test
 * first writes its input files into the device storage through the ToolsTab helpers, then calls
 * ToolsTab.open, which waits for the documents scan, so the files must already exist at that
 * point. It then drives a tool through taps and the file picker with use, waits for the tool's
 * screen with await, and checks the output PDF's pages, text or size, or the toast the tool shows.
 */
package com.cydafen.pdfscan.funclist.tabpdftool

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode.EditClip
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewDef
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.PdfConvertResultActivity
import com.cydafen.pdfscan.funclist.pdf.PdfEncryptActivity
import com.cydafen.pdfscan.funclist.pdf.PdfExtractActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.pdf.PdfSlimActivity
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab.await
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab.use
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** E2, E3, E8, E9, E12, E13: the Tools tab's tools on files picked in its file picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class ToolsTabTest {
    @Test
    fun picturesBecomeOnePdfThatOpens() {
        // Two solid-colour JPEGs go into Pictures; the album labels each one by its file name as
        // the content description, which is how the picks below find them.
        listOf("red" to Color.RED, "blue" to Color.BLUE).forEach { (name, color) ->
            val file = File(ToolsTab.storage(), "Pictures/$name.jpg").apply { parentFile!!.mkdirs() }
            val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The pictures are written first so the documents scan that open waits for can list them.
        val device = ToolsTab.open()
        Screens.tap(device, device.app.getString(R.string.image_to_pdf))
        // The album fills asynchronously, and first below throws NoSuchElementException until
        // red.jpg is shown, so this wait comes before the taps.
        device.waitFor("the album", 5000) { Screens.shown().any { it.contentDescription == "red.jpg" } }
        Screens.shown().first { it.contentDescription == "red.jpg" }.performClick()
        Screens.shown().first { it.contentDescription == "blue.jpg" }.performClick()
        // The confirm label carries the number of picked pictures, so only the text ending in
        // "(2)" matches once both picks have registered.
        Screens.tap(device, device.app.getString(R.string.common_confirm) + "(2)")
        Screens.tap(device, device.app.getString(R.string.common_ok))
        await(device, PDFActivity::class.java)
        // One page per picture: two pictures give 2 pages, counted on the file path that the
        // viewer's intent data carries.
        assertEquals(2, PdfFiles.pages(ToolsTab.shownPdf(device)))
    }

    /** G2 from the Tools tab: Edit picture opens the picked picture in the plain editor, whatever mode a text recognition run left. */
    @Test
    fun editPictureOpensThePlainEditorAfterAnOcrRun() {
        val file = File(ToolsTab.storage(), "Pictures/page.jpg").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Leaves the shared picture mode at OCR before the tab opens, as a text recognition run
        // would.
        GCoreWrapper.instance.pictureConfig.pictureMode = Mode.PictureMode.OCR
        val device = ToolsTab.open()
        Screens.tap(device, device.app.getString(R.string.image_edit))
        device.waitFor("the album", 5000) { Screens.shown().any { it.contentDescription == "page.jpg" } }
        Screens.shown().first { it.contentDescription == "page.jpg" }.performClick()
        // With one picture picked, the confirm label ends in "(1)".
        Screens.tap(device, device.app.getString(R.string.common_confirm) + "(1)")
        val editor = await(device, ImgProcessActivity::class.java)
        // The cast fails unless the editor opened on EditClip; tapping its toolbar then moves the
        // editor on.
        device.tap((editor.currentFragment as EditClip).binding.toolbarLayout)
        device.settle(300)
        // After the 300 ms settle the editor must show PreviewDef, so the OCR mode left above had
        // no effect.
        assertTrue(editor.currentFragment is PreviewDef)
    }

    @Test
    fun pdfPagesBecomePicturesOfAScannedDocument() {
        val pdf = ToolsTab.pdf("pages.pdf", "One", "Two", "Three")
        // A one-page PDF locked with password 4321, used to check that the tool refuses it.
        val locked = PdfFiles.make(File(ToolsTab.storage(), "Download/locked.pdf"), "One", password = "4321")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_to_pic), locked)
        // A locked file opens no editor; the tool only shows the pdf_has_encrypt toast.
        assertEquals(device.app.getString(R.string.pdf_has_encrypt), ShadowToast.getTextOfLatestToast())
        use(device, device.app.getString(R.string.pdf_to_pic), pdf)
        val doc = await(device, MultiEditActivity::class.java)
        // Each page becomes one picture, so three pages give 3 entries in the scanned document's
        // archive.
        assertEquals(3, doc.archive.fileInfoList.size)
    }

    @Test
    fun compressingShowsTheSizesBeforeAndAfter() {
        // 20 uncompressed pages of 80 lines each give the compression room to shrink the file.
        val pdf = ToolsTab.loosePdf("big.pdf", 20)
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_compress), pdf)
        val slim = await(device, PdfSlimActivity::class.java)
        val out = slim.intent.getStringExtra("extra_path")!!
        assertTrue(out != pdf && PdfFiles.text(out).contains("Page 19 line 79 of a long report"))
        // The compressed file must be strictly smaller than the loose input.
        assertTrue(File(out).length() < File(pdf).length())
        val shown = Screens.texts()
        // The sizes are shown in MB; on failure the message lists every text on screen.
        assertTrue(shown.toString(), shown.any { it.contains("MB") })
    }

    @Test
    fun twoPdfsMergeIntoOne() {
        val a = ToolsTab.pdf("a.pdf", "Alpha", "Beta")
        val b = ToolsTab.pdf("b.pdf", "Gamma")
        val device = ToolsTab.open()
        // With two files, use taps the confirm button after checking both.
        use(device, device.app.getString(R.string.pdf_merge), a, b)
        val result = await(device, PdfConvertResultActivity::class.java)
        // a.pdf has 2 pages and b.pdf has 1, so the merge has 3; finding Gamma shows that b's page
        // was included.
        assertEquals(3, PdfFiles.pages(result.filePath))
        assertTrue(PdfFiles.text(result.filePath).contains("Gamma"))
    }

    @Test
    fun aPdfIsEncryptedWithThePasswordGivenOnceOnly() {
        val pdf = ToolsTab.pdf("secret.pdf", "Secret")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_encrypt), pdf)
        // The password is typed into one field and confirmed with the positive button; no second
        // entry is asked for.
        Screens.answer(device, "4321", device.app.getString(R.string.common_positive))
        await(device, PdfEncryptActivity::class.java)
        // The file is encrypted in place: the same path opens with 4321 and still has its 1 page.
        assertEquals(1, PdfFiles.pages(pdf, "4321"))
        // Without the password, opening the same file must fail.
        assertTrue(runCatching { PdfFiles.pages(pdf) }.isFailure)
        device.back()
        use(device, device.app.getString(R.string.pdf_encrypt), pdf)
        // Picking a file that is already encrypted gives the pdf_encrypt_error toast instead of
        // encrypting it again.
        assertEquals(device.app.getString(R.string.pdf_encrypt_error), ShadowToast.getTextOfLatestToast())
    }

    /** The Tools tab's other tools (signature, watermark, long picture, extract, adjust) are taken by PdfPageToolsTest. */
    @Test
    fun theSplitToolOpensItsScreenOnThePickedFile() {
        val pdf = ToolsTab.pdf("tools.pdf", "One", "Two")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_split), pdf)
        val opened = await(device, PdfExtractActivity::class.java)
        // The extra's key is not fixed here, so the check takes the first String extra ending in
        // .pdf, which must equal the picked path.
        assertEquals(pdf, opened.intent.extras!!.keySet().map { opened.intent.extras!!.get(it) }.first { it is String && it.endsWith(".pdf") })
    }
}
