package com.cydafen.img.picker

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.splicepic.ActivitySplicePic
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** G9: the album lists the device storage's pictures, newest first, and hands the picked ones, in pick order, to the tool that asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class ImagePickerTest {
    private fun picture(path: String, minutesAgo: Int): String = File(ToolsTab.storage(), path).apply {
        parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L)
    }.path

    private fun album() = Screens.shown().mapNotNull { it.contentDescription?.toString() }.filter { it.startsWith("album_") }

    @Test
    fun pickedPicturesReachTheSpliceScreenInPickOrder() {
        val old = picture("DCIM/Camera/album_old.png", 30)
        val shot = picture("Pictures/Screenshots/album_shot.png", 20)
        picture("Download/album_new.png", 10)
        picture(".thumbnails/album_hidden.png", 5)
        File(ToolsTab.storage(), "Download/album_notes.txt").writeText("not a picture")
        val device = ToolsTab.open()
        Screens.tap(device, device.app.getString(R.string.splice_pic))
        device.waitFor("the album", 5000) { device.top() is ImagePickerActivity && album().isNotEmpty() }
        assertEquals(listOf("album_new.png", "album_shot.png", "album_old.png"), album())

        fun tap(name: String) = Screens.shown().first { it.contentDescription == name }.performClick()
        tap("album_old.png")
        tap("album_new.png")
        tap("album_shot.png")
        tap("album_new.png")
        Screens.tap(device, device.app.getString(R.string.common_confirm) + "(2)")
        device.waitFor("the splice screen", 10000) { device.top() is ActivitySplicePic }
        assertEquals(listOf(old, shot), device.top()!!.intent.getStringArrayExtra("extra_file_path_list")!!.toList())
    }
}
