/*
 * Tests the album opened from the Tools tab's splice tool. Pictures are written under
 * ToolsTab.storage() with set modification times; the album must list only visible pictures,
 * newest first, and hand the picked paths to ActivitySplicePic in pick order. The tall
 * w400dp-h3000dp qualifier keeps the Tools list and the album cells on screen for Screens.shown().
 * openTool and pick sit in the companion, so they can be called without an instance of this class.
 */
package com.cydafen.img.picker

import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.splicepic.ActivitySplicePic
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** G9: from the Tools tab's splice, the album lists the device storage's pictures, newest first, and hands the picked ones, in pick order, to the tool that asked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ImagePickerTest {
    companion object {
        /** From the launcher: the Tools tab (scrolled to the tool named [tool]) opens the album for the tool. */
        fun openTool(tool: Int): Device {
            val (device, main) = startMain()
            val name = main.getString(tool)
            // Child 2 of the tab bar is the Tools tab.
            main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(2).performClick()
            device.waitFor("the Tools tab", 5000) { Screens.shown().any { it.id == R.id.rv_pdf_tool } }
            val tools = Screens.shown().first { it.id == R.id.rv_pdf_tool } as RecyclerView
            // While the tool's name is not shown, each poll scrolls the list 400 px; `== Unit &&
            // false` keeps the condition false until the name appears.
            device.waitFor(name, 10000) { name in Screens.texts() || tools.scrollBy(0, 400) == Unit && false }
            Screens.tap(device, name)
            device.waitFor("the album", 5000) { device.top() is ImagePickerActivity }
            return device
        }

        /** Picks the album's pictures [files] in this order and confirms. */
        fun pick(device: Device, vararg files: File) {
            // Album cells are found by a content description equal to the file name; the wait only
            // needs the first file to be shown.
            device.waitFor("the pictures", 5000) { Screens.shown().any { it.contentDescription == files[0].name } }
            files.forEach { f -> Screens.shown().first { it.contentDescription == f.name }.performClick() }
            // The confirm button's label ends with the pick count in brackets, e.g. "(2)" for two
            // files.
            Screens.tap(device, device.app.getString(R.string.common_confirm) + "(${files.size})")
        }
    }

    /**
     * Writes a 40x30 green PNG and sets its modification time [minutesAgo] minutes back, e.g. 30
     * gives 1,800,000 ms; the 60_000L makes the product a Long. The path is returned.
     */
    private fun picture(path: String, minutesAgo: Int): String = File(ToolsTab.storage(), path).apply {
        parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L)
    }.path

    /**
     * Only descriptions starting with "album_" count, so other views' descriptions do not affect
     * the order check.
     */
    private fun album() = Screens.shown().mapNotNull { it.contentDescription?.toString() }.filter { it.startsWith("album_") }

    @Test
    fun pickedPicturesReachTheSpliceScreenInPickOrder() {
        val old = picture("DCIM/Camera/album_old.png", 30)
        val shot = picture("Pictures/Screenshots/album_shot.png", 20)
        picture("Download/album_new.png", 10)
        // This picture sits in a dot folder and the .txt file is not a picture; neither may appear
        // in the album.
        picture(".thumbnails/album_hidden.png", 5)
        File(ToolsTab.storage(), "Download/album_notes.txt").writeText("not a picture")
        val device = openTool(R.string.splice_pic)
        device.waitFor("the album", 5000) { album().isNotEmpty() }
        // The order is by modification time, newest first: new (10 min), shot (20), old (30).
        assertEquals(listOf("album_new.png", "album_shot.png", "album_old.png"), album())

        fun tap(name: String) = Screens.shown().first { it.contentDescription == name }.performClick()
        tap("album_old.png")
        tap("album_new.png")
        tap("album_shot.png")
        // Tapping album_new a second time unpicks it, leaving old then shot picked, so the button
        // reads "(2)".
        tap("album_new.png")
        Screens.tap(device, device.app.getString(R.string.common_confirm) + "(2)")
        device.waitFor("the splice screen", 10000) { device.top() is ActivitySplicePic }
        // The splice screen receives the paths in pick order (old before shot), not in the album's
        // order.
        assertEquals(listOf(old, shot), device.top()!!.intent.getStringArrayExtra("extra_file_path_list")!!.toList())
    }
}
