package com.cydafen.pdfscan.funclist.imgprocess.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.data.file.FileRepository
import app.storage.KeyValueStore
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode.EditClip
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewDef
import com.cydafen.pdfscan.funclist.tabscan.ScanCameraTest
import com.cydafen.scan.core.Scanner
import com.google.gson.Gson
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G2: from the launcher's scan tab, a picture from the camera goes through the picture editor (crop, a filter) and is saved as a scanned document. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgProcessTest {

    /** A light page with red lines of text on a dark desk. */
    private fun picture(): Bitmap {
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(50, 60, 70))
        canvas.drawRect(40f, 50f, 200f, 270f, Paint().apply { color = Color.rgb(250, 235, 190) })
        val ink = Paint().apply { color = Color.rgb(200, 30, 30) }
        for (y in 80 until 250 step 20) canvas.drawRect(60f, y.toFloat(), 180f, y + 6f, ink)
        return bitmap
    }

    @Test
    fun filteredPictureIsSavedAsScannedDocument() {
        ScanCameraTest.place(picture())
        val device = ScanCameraTest.openScan()
        ScanCameraTest.openCamera(device, R.string.common_receipt).requireViewById<View>(R.id.camera_shutter).performClick()

        // The picture taken opens in the editor's crop mode, with the page's frame detected.
        device.waitFor("the editor", 10000) { device.top() is ImgProcessActivity }
        val editor = device.top(ImgProcessActivity::class.java)
        val bean = editor.getViewModel().imageList.single()
        device.waitFor("the detected frame", 10000) { bean.cutShape.hasValue() }
        assertTrue(editor.currentFragment is EditClip)

        // The title bar's menu turns the default black-and-white filter off and, used again, back on; each choice closes the menu.
        val more = editor.binding.titleBar.findViewById<View>(R.id.common_title_bar_img_more2)
        val toggle = editor.getString(R.string.setting_default_filter_close)
        for (on in listOf(false, true)) {
            device.tap(more)
            Screens.tap(device, toggle)
            device.waitFor("the menu to close", 5000) { toggle !in Screens.texts() }
            assertEquals(on, KeyValueStore.getDefault().getBoolean("key_filter_bw", !on))
        }

        // Next (touched) goes on to the preview; the filter strip offers the filters, and enhanced grey is picked.
        device.tap((editor.currentFragment as EditClip).binding.toolbarLayout)
        device.settle(300)
        val preview = editor.currentFragment as PreviewDef
        preview.binding.filterText.performClick()
        device.settle(300)
        assertEquals(View.VISIBLE, editor.binding.imgEditFilterRecyclerview.visibility)
        val strip = editor.binding.imgEditFilterRecyclerview.binding.recyclerView
        val grey = editor.binding.imgEditFilterRecyclerview.adapter.filterList.indexOfFirst { it.filterType == Scanner.FilterType.FILTER_ENHANCE_GRAY }
        device.waitFor("the filter strip", 5000) { strip.findViewHolderForAdapterPosition(grey) != null }
        strip.findViewHolderForAdapterPosition(grey)!!.itemView.performClick()
        device.settle(500)
        assertEquals(Scanner.FilterType.FILTER_ENHANCE_GRAY, bean.cutShape.filterType)

        // Save makes a scanned document whose page keeps the edits; the edited copy is the grey cut page.
        preview.binding.saveLayout.performClick()
        device.waitFor("the saved document", 10000) { editor.isFinishing }
        val archiveId = shadowOf(editor).resultIntent.getStringExtra("extra_archiveId")!!
        assertTrue(FileRepository.getFileInfo(archiveId).isDir)
        val page = FileRepository.getFilesByParent(archiveId).single()
        val shape = Gson().fromJson(page.extraData, CutShapeEx::class.java)
        assertEquals(Scanner.FilterType.FILTER_ENHANCE_GRAY, shape.filterType)
        val edited = File(shape.editPath).inputStream().use { BitmapFactory.decodeStream(it) }
        assertTrue(edited.width < 240 && edited.height < 320)
        for (x in 0 until edited.width step 7) for (y in 0 until edited.height step 7) {
            val c = edited.getPixel(x, y)
            assertTrue(Math.abs(Color.red(c) - Color.green(c)) < 12 && Math.abs(Color.green(c) - Color.blue(c)) < 12)
        }
    }
}
