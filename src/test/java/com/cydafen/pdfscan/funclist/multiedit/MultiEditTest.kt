package com.cydafen.pdfscan.funclist.multiedit

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.archive.ArchiveHelper
import app.data.file.FileRepository
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G3: a scanned document opened from the launcher's file tab: its pages reordered, the document renamed, to PDF, a page deleted. */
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
    }
}
