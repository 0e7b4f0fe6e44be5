package com.cydafen.pdfscan.funclist.tabfile

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.archive.ArchiveHelper
import app.data.file.FileBeanBuilder
import app.data.file.FileRepository
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.filebrowser.Screens.show
import com.cydafen.pdfscan.funclist.filebrowser.Screens.tap
import com.cydafen.pdfscan.funclist.filebrowser.Screens.texts
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter
import com.cydafen.pdfscan.funclist.tabfile.controller.FileController
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.FileTabViewModel
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** D2: the file tab's folders, the move's folder picker (the screen the file tab starts for a move) handing back the folder chosen, the select bar. */
@RunWith(RobolectricTestRunner::class)
class FileTabTest {
    @Test
    @Config(application = android.app.Application::class)
    fun foldersMadeInTheFileTabAreOfferedByTheMovePickerWhichHandsOneBack() {
        val app = Screens.app()
        val model = FileTabViewModel()
        val controller = FileController(model, FileSortedListViewAdapter(null))
        controller.createDir("Bills") {}
        controller.createDir("Trips") {}
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val doc = FileBeanBuilder().withUserId("").withParentId("").withDisplayName("Receipt")
            .withFileType(FileType.RECEIPT).apply { isDir = true; access = 14 }.build()
        FileRepository.saveFile(doc)
        val bills = FileRepository.getFilesByParent("").first { it.displayName == "Bills" }

        // FileFragment's move: the picker leaves out the documents being moved and offers folders only.
        val device = Device.launch(Intent(app, FileExplorerActivity::class.java)
            .putStringArrayListExtra("request_extra_exclude_files", arrayListOf(bills.fileId, doc.fileId)))
        show(device, "Trips")
        assertFalse(texts().contains("Bills"))
        assertFalse(texts().contains("Receipt"))
        val picker = device.top(FileExplorerActivity::class.java)
        tap(device, "Trips")
        device.settle(300)
        val trips = FileRepository.getFilesByParent("").first { it.displayName == "Trips" }
        picker.requireViewById<android.view.View>(R.id.move_button).performClick()
        assertEquals(100, shadowOf(picker).resultCode)
        assertEquals(trips.fileId, shadowOf(picker).resultIntent.getStringExtra("result_extra_target_dir_id"))
    }

    /**
     * On the launcher's Documents tab a page's select bar is in the tab bar's place, also once another page has been shown:
     * a finger on its Delete deletes the ticked document, once confirmed.
     */
    @Test
    fun aTouchOnTheSelectBarsDeleteDeletesTheTickedDocument() {
        val app = Screens.app()
        val pdf = Screens.put("Download/qz-report.pdf")
        val page = File(app.filesDir, "page.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.path
        val id = ArchiveHelper().createArchive(FileType.JUST_ARCHIVE, listOf(page)).response!!.archiveId!!
        val name = FileRepository.getFileInfo(id).displayName
        val (device, main) = startMain()
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(1).performClick()
        val scan = app.getString(R.string.common_scan)
        val all = app.getString(R.string.common_all)
        tap(device, scan)
        show(device, name)
        device.tap(main.requireViewById(R.id.icon_more))
        tap(device, app.getString(R.string.common_edit_multi))
        device.tap(Screens.row(device, name))
        tap(device, all)
        tap(device, scan)
        device.settle(1000)
        device.tap(Screens.shown().single { it.id == R.id.tabfile_framelayout_delete })
        tap(device, app.getString(R.string.common_confirm))
        device.waitFor("the document to go", 5000) { FileRepository.getFilesByParent("").none { it.fileId == id } }

        // the All page's select mode (a long press) over a Scan page with none
        tap(device, all)
        val row = Screens.row(device, pdf.name)
        val at = IntArray(2).also { row.getLocationOnScreen(it) }
        val down = SystemClock.uptimeMillis()
        Device.touch(down, MotionEvent.ACTION_DOWN, at[0] + 50f, at[1] + 20f)
        device.settle(800)
        Device.touch(down, MotionEvent.ACTION_UP, at[0] + 50f, at[1] + 20f)
        tap(device, scan)
        tap(device, all)
        device.settle(1500)
        device.tap(Screens.shown().single { it.id == R.id.tabpdf_bottom_panel_delete })
        tap(device, app.getString(R.string.common_confirm))
        device.waitFor("the file to go", 5000) { !pdf.exists() }

        // All stays in select mode; Recent, which has no select bar, shows the tab bar in its place
        tap(device, app.getString(R.string.pdf_recent))
        device.settle(1000)
        assertTrue(main.requireViewById<View>(R.id.home_tab_layout_root).isShown)
    }
}
