/*
 * Robolectric tests of the PDF page tools reached from the Tools tab, on a plain Application and a
 * 400 by 3000 dp screen. Each test makes a small text PDF through ToolsTab.pdf, opens the tab,
 * picks a tool by its label for that file with use, awaits the tool's activity, and then acts
 * through clicks, touches or the drag callback. The output is checked with PDFBox for page count,
 * text, or the number of image XObjects on each page. The source pages hold only text, so any
 * image found was added by a tool.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.camera.device.CameraDevice
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode.EditClip
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewAddPdfPage
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.view.StickerView
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfInsertSignVM
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab.await
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab.tap
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab.use
import com.cydafen.pdfscan.funclist.tabscan.ScanCameraTest
import com.cydafen.pdfscan.common.FileType
import com.health666.converter.R
import com.health666.converter.host.Device
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** E4-E7, E10, E11, E13: the page tools the Tools tab opens on a picked PDF, its tool chooser, the page preview, the batch window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class PdfPageToolsTest {
    /**
     * One count per page of image XObjects in its resources; for example [1, 0] means an image on
     * page 1 only.
     */
    private fun images(path: String) = Loader.loadPDF(File(path)).use { doc ->
        doc.pages.map { page -> page.resources.xObjectNames.count { page.resources.getXObject(it) is PDImageXObject } }
    }

    /**
     * Waits until the adapter has more than position items and that holder is laid out, then
     * clicks it.
     */
    private fun pageTaps(device: Device, list: RecyclerView, position: Int) {
        // itemCount is taken as 0 while the adapter is not yet set.
        device.waitFor("the pages", 10000) { (list.adapter?.itemCount ?: 0) > position && list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun thePagesBecomeOneLongPictureKeptAsAScannedDocument() {
        val pdf = ToolsTab.pdf("long.pdf", "One", "Two", "Three")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_to_one_imge), pdf)
        val screen = await(device, LongPicPreviewActivity::class.java)
        // Three adapter items, one for each source page.
        device.waitFor("the pages", 10000) { (screen.requireViewById<RecyclerView>(R.id.rv_long_pic).adapter?.itemCount ?: 0) == 3 }
        tap(screen, R.id.rl_complete)
        val doc = await(device, MultiEditActivity::class.java)
        // inJustDecodeBounds reads only the picture's size; single() requires that the document
        // holds exactly one picture.
        val picture = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { BitmapFactory.decodeFile(doc.archive.fileInfoList.single().path, it) }
        // Three Letter pages stacked at the same width give a height of 3 × 792 / 612, about 3.9
        // widths, whatever the render scale, so more than 2 shows the pages were stacked.
        assertTrue(picture.outHeight > 2 * picture.outWidth)
    }

    /** The Tools tab's "PDF tools" opens the tool chooser on the picked file; the page preview, which nothing starts (README), shows every page. */
    @Test
    fun theToolChooserOffersTheToolsForTheFileAndThePreviewShowsEveryPage() {
        val pdf = ToolsTab.pdf("preview.pdf", "One", "Two")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_tool), pdf)
        val tools = await(device, PdfToolActivity::class.java)
        Screens.tap(device, device.app.getString(R.string.pdf_compress))
        val slim = await(device, PdfSlimActivity::class.java)
        // The chooser received the picked file's path.
        assertEquals(pdf, tools.intent.getStringExtra("pdf_Path"))
        // The compress screen's file must still have both pages.
        assertEquals(2, PdfFiles.pages(slim.intent.getStringExtra("extra_path")!!))
        // The preview is started directly, with the top activity as context.
        PdfPreViewActivity.startActivity(device.top(), pdf)
        val preview = await(device, PdfPreViewActivity::class.java)
        device.waitFor("the pages", 10000) { preview.adapter.itemCount == 2 }
    }

    @Test
    fun aSavedSignatureIsStampedOnThePage() {
        // A saved black 120 by 40 signature, so the sign screen has one to offer.
        PdfInsertSignVM.storeSign(Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) })
        val pdf = ToolsTab.pdf("contract.pdf", "Sign here", "Page two")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_signature), pdf)
        val screen = await(device, PdfInsertSignActivity::class.java)
        // More than one child means several pages are laid out.
        device.waitFor("the pages", 10000) { screen.requireViewById<RecyclerView>(R.id.pdf_edit_root).childCount > 1 }
        // Position 0 of the signature list is the saved signature.
        pageTaps(device, screen.requireViewById(R.id.rv_sign), 0)
        // the signature starts on the last page; a touch beside it puts it there, then it is dragged up onto the first page
        val overlay = screen.requireViewById<StickerView>(R.id.pdf_sticker)
        val at = IntArray(2).also { overlay.getLocationOnScreen(it) }
        var down = SystemClock.uptimeMillis()
        Device.touch(down, MotionEvent.ACTION_DOWN, at[0] + 5f, at[1] + 5f)
        Device.touch(down, MotionEvent.ACTION_UP, at[0] + 5f, at[1] + 5f)
        device.step()
        // The one sticker's centre, in overlay coordinates, is moved to screen coordinates by the
        // overlay's position.
        val x = at[0] + overlay.bank.values.single().dstRect.centerX()
        var y = at[1] + overlay.bank.values.single().dstRect.centerY()
        down = SystemClock.uptimeMillis()
        Device.touch(down, MotionEvent.ACTION_DOWN, x, y)
        // Moves up in 20 px steps until within 150 px of the overlay's top, onto the first page.
        while (y > at[1] + 150) {
            y -= 20
            Device.touch(down, MotionEvent.ACTION_MOVE, x, y)
        }
        Device.touch(down, MotionEvent.ACTION_UP, x, y)
        device.step()
        tap(screen, R.id.rl_complete)
        await(device, PDFActivity::class.java)
        // The signature image must be on page 1 only.
        assertEquals(listOf(1, 0), images(ToolsTab.shownPdf(device)))
    }

    @Test
    fun aTextWatermarkGoesOnEveryPage() {
        val pdf = ToolsTab.pdf("draft.pdf", "One", "Two")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_add_watermark), pdf)
        val screen = await(device, PdfWatermarkActivity::class.java)
        device.waitFor("the pages", 10000) { (screen.requireViewById<RecyclerView>(R.id.rv_pdf_watermark).adapter?.itemCount ?: 0) == 2 }
        tap(screen, R.id.rl_add_watermark)
        // "DRAFT" is typed into the watermark dialog and confirmed.
        Screens.answer(device, "DRAFT", device.app.getString(R.string.common_positive))
        tap(screen, R.id.rl_complete)
        await(device, PDFActivity::class.java)
        val out = ToolsTab.shownPdf(device)
        // The output file name starts with wm_.
        assertTrue(File(out).name.startsWith("wm_"))
        // Each page gains exactly one image, so the watermark is stamped as an image.
        assertEquals(listOf(1, 1), images(out))
    }

    @Test
    fun thePickedPageIsExtractedIntoANewPdf() {
        val pdf = ToolsTab.pdf("book.pdf", "One", "Two", "Three")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_extract), pdf)
        val screen = await(device, PdfExtractActivity::class.java)
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        // the page number shows inside its cell once the page is drawn
        device.waitFor("the page", 10000) { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.iv_pdf_content)?.drawable != null }
        // A short settle, so the cell's layout is final before it is measured.
        device.settle(100)
        val cell = list.findViewHolderForAdapterPosition(0)!!.itemView
        val label = cell.requireViewById<View>(R.id.tv_page_index)
        // The label must have a height and end inside its cell.
        assertTrue(label.height > 0 && label.bottom <= cell.height)
        device.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById(R.id.cb_selected)) // a touch on the page's checkbox picks it
        // The button text is formatted with the count of picked pages, 1.
        Screens.tap(device, device.app.getString(R.string.pdf_extract_btn_txt, 1))
        val result = await(device, PdfConvertResultActivity::class.java)
        assertEquals(1, PdfFiles.pages(result.filePath))
        // Position 1 is the page "Two", so the new PDF holds only that text.
        assertEquals("Two", PdfFiles.text(result.filePath).trim())
    }

    @Test
    fun theArrangedPdfLeavesOutADeletedPageAndKeepsADraggedOrderWhenAPageIsAdded() {
        // The camera's next shot is placed before the screen opens.
        ScanCameraTest.place(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888))
        val pdf = ToolsTab.pdf("arrange.pdf", "One", "Two", "Three")
        val device = ToolsTab.open()
        use(device, device.app.getString(R.string.pdf_adjust_page), pdf)
        val screen = await(device, PdfAdjustActivity::class.java)
        val grid = screen.requireViewById<RecyclerView>(R.id.rv_content)
        // Position 0, "One", is selected and then deleted.
        pageTaps(device, grid, 0)
        tap(screen, R.id.tv_del_page)
        device.settle(100)
        // "Three" dragged in front of "Two"; then a camera shot is added: it comes after the dragged order
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()) as ItemTouchHelper.Callback
        // After the delete, "Two" is at 0 and "Three" at 1; moving 1 onto 0 gives "Three", "Two".
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(1)!!, grid.findViewHolderForAdapterPosition(0)!!)
        device.settle(100)
        // Resets the camera before it is opened again.
        CameraDevice.reset()
        tap(screen, R.id.tv_add_page)
        val camera = await(device, CameraActivity::class.java)
        camera.requireViewById<View>(R.id.camera_shutter).performClick()
        camera.requireViewById<View>(R.id.camera_done).performClick()
        val editor = await(device, ImgProcessActivity::class.java)
        device.tap((editor.currentFragment as EditClip).binding.toolbarLayout)
        device.settle(300)
        device.tap((editor.currentFragment as PreviewAddPdfPage).binding.addPdfPageLayout)
        // Done when the screen is back on top with 3 cells, the two pages plus the shot.
        device.waitFor("the added page", 20000) { device.top() == screen && grid.adapter!!.itemCount == 3 }
        tap(screen, R.id.tv_complete)
        await(device, PDFActivity::class.java)
        val out = ToolsTab.shownPdf(device)
        // Two text pages plus the camera page make 3.
        assertEquals(3, PdfFiles.pages(out))
        // The camera page has no text, so only the two dragged pages' words remain, in their new
        // order.
        assertEquals(listOf("Three", "Two"), PdfFiles.text(out).trim().split(Regex("\\s+")))
    }

    @Test
    fun theBatchWindowTurnsEachPdfIntoAScannedDocument() {
        // Two inputs, of 1 and 2 pages.
        val a = ToolsTab.pdf("batch-a.pdf", "One")
        val b = ToolsTab.pdf("batch-b.pdf", "Two", "Three")
        val device = ToolsTab.open()
        // Started for a result, so the window's result intent can be read after it closes.
        device.top().startActivityForResult(Intent(device.app, PdfDisposeActivity::class.java)
            .putParcelableArrayListExtra("extra_file_item", arrayListOf(FileItemBean(a, FileType.FILE), FileItemBean(b, FileType.FILE)))
            .putExtra("extra_convert_type", ConvertType.PDF_2_PIC), 1)
        val window = await(device, PdfDisposeActivity::class.java)
        // The window closes on its own when it is done.
        device.waitFor("the window to close", 20000) { window.isFinishing || window.isDestroyed }
        // Two results means one per PDF, not one per page.
        assertEquals(2, shadowOf(window).resultIntent.getStringArrayListExtra("extra_result")!!.size)
    }
}
