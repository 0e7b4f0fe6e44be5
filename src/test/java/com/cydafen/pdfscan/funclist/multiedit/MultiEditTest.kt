package com.cydafen.pdfscan.funclist.multiedit

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.archive.ArchiveHelper
import app.data.file.FileRepository
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.camera.device.CameraDevice
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode.EditClip
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewAddPdfPage
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.tabscan.ScanCameraTest
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter
import com.google.gson.Gson
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G3: a scanned document opened from the launcher's file tab: its pages reordered, the document renamed, to PDF, a page deleted, pages added, a page dragged to the front. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiEditTest {
    private fun names(archiveId: String) = FileRepository.getFilesByParent(archiveId).sortedBy { it.lastTime }.map { it.displayName }

    @Test
    fun pagesAreReorderedRenamedMadeAPdfAndDeleted() {
        val app = Screens.app()
        val paths = (1..3).map { i ->
            File(app.filesDir, "doc$i.jpg").apply {
                outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        }
        val id = ArchiveHelper().createArchive(FileType.JUST_ARCHIVE, paths).response!!.archiveId!!
        FileRepository.getFileInfo(id).let { it.displayName = "Trip receipts"; FileRepository.fileDao.dao.update(it) }

        // From the launcher: the file tab's Scan page opens the document.
        val (device, main) = startMain()
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(1).performClick()
        Screens.tap(device, app.getString(R.string.common_scan))
        Screens.tap(device, "Trip receipts")
        device.waitFor("the document", 5000) { device.top() is MultiEditActivity }
        Screens.show(device, "1", "2", "3")
        val screen = device.top(MultiEditActivity::class.java)
        val grid = screen.requireViewById<RecyclerView>(R.id.doc_recyclerview)

        // Page 1 is dragged behind page 3 and let go: the order is kept.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(grid.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        val first = grid.findViewHolderForAdapterPosition(0)!!
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(1)!!)
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(2)!!)
        drag.clearView(grid, first)
        assertEquals(listOf("2", "3", "1"), names(id))

        Screens.tap(device, "Trip receipts")
        val name = "Tax 2026 receipts of the trip to the spring fair"
        Screens.answer(device, name, app.getString(R.string.common_confirm))
        assertEquals(name, FileRepository.getFileInfo(id).displayName)
        Screens.show(device, name)
        // the select bar's long title ends before the sort texts; outside choose mode the pages show no checkbox
        device.settle(100)
        assertTrue(screen.requireViewById<ViewGroup>(R.id.doc_select_bar).getChildAt(0).right <= screen.requireViewById<View>(R.id.doc_select_multi_txt).left)
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals(View.GONE, (0 until cell.childCount).map { cell.getChildAt(it) }.filterIsInstance<CheckBox>().single().visibility)

        // Outside choose mode the PDF is made of every page.
        Screens.tap(device, app.getString(R.string.pdf_preview))
        Screens.show(device, app.getString(R.string.img_scale_mode_select))
        Screens.tap(device, app.getString(R.string.common_confirm))
        device.waitFor("the PDF", 20000) { device.top() is PDFActivity }
        val pdf = device.top(PDFActivity::class.java)
        assertEquals(3, PdfFiles.pages(pdf.intent.data!!.path!!))
        pdf.finish()
        device.waitFor("the document", 5000) { device.top() == screen }

        // Chosen, page 3 is deleted.
        Screens.tap(device, app.getString(R.string.tabfile_choose))
        Screens.row(device, "3").performClick()
        screen.requireViewById<View>(R.id.edit_delete_text).performClick()
        Screens.tap(device, app.getString(R.string.common_confirm))
        device.settle(300)
        assertEquals(listOf("2", "1"), names(id))
        Screens.show(device, app.getString(R.string.tabfile_choose))

        // The add-page cell: two camera shots, through the editor, become the document's pages 3 and 4, on its screen and in its PDF.
        ScanCameraTest.place(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888))
        CameraDevice.reset()
        device.tap(grid.findViewHolderForAdapterPosition(2)!!.itemView)
        device.waitFor("the camera", 5000) { device.top() is CameraActivity }
        val camera = device.top(CameraActivity::class.java)
        repeat(2) { camera.requireViewById<View>(R.id.camera_shutter).performClick() }
        camera.requireViewById<View>(R.id.camera_done).performClick()
        device.waitFor("the editor", 10000) { device.top() is ImgProcessActivity }
        val editor = device.top(ImgProcessActivity::class.java)
        device.tap((editor.currentFragment as EditClip).binding.toolbarLayout)
        device.settle(300)
        device.tap((editor.currentFragment as PreviewAddPdfPage).binding.addPdfPageLayout)
        device.waitFor("the added pages", 20000) { names(id).size == 4 && grid.adapter!!.itemCount == 5 }
        Screens.tap(device, app.getString(R.string.pdf_preview))
        Screens.tap(device, app.getString(R.string.common_confirm))
        device.waitFor("the PDF", 20000) { device.top() is PDFActivity }
        assertEquals(4, PdfFiles.pages(device.top(PDFActivity::class.java).intent.data!!.path!!))
        device.top()!!.finish()
        device.waitFor("the document", 5000) { device.top() == screen }

        // Page 4, on the second row, long-pressed, dragged up over page 1 to the grid's edge, held and let go: it is page 1.
        val moved = names(id)[3]
        val page4 = grid.findViewHolderForAdapterPosition(3)!!.itemView
        val at = IntArray(2).also { page4.getLocationOnScreen(it) }
        val top = IntArray(2).also { grid.getLocationOnScreen(it) }[1]
        val x = at[0] + page4.width / 2f
        var y = at[1] + page4.height / 2f
        val down = SystemClock.uptimeMillis()
        Device.touch(down, MotionEvent.ACTION_DOWN, x, y)
        device.settle(800)
        while (y > top) {
            y -= 20
            Device.touch(down, MotionEvent.ACTION_MOVE, x, y)
            device.step()
        }
        device.settle(500) // held there: the drag asks for a frame after each frame, to scroll the grid
        Device.touch(down, MotionEvent.ACTION_UP, x, y)
        device.settle(300)
        assertEquals(moved, names(id)[0])

        // Back on the Scan page, the document's cover is its new first page, as edited.
        val cover = Gson().fromJson(FileRepository.getFilesByParent(id).minBy { it.lastTime }.extraData, CutShapeEx::class.java).editPath
        device.back()
        val list = main.requireViewById<RecyclerView>(R.id.tabfile_recyclerview_file_list)
        device.waitFor("the cover", 5000) { (list.adapter as FileSortedListViewAdapter).getItem(0)?.entry?.iconPath == cover }
    }
}
