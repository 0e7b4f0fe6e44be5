package com.cydafen.pdfscan.funclist.splicepic

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.cydafen.img.picker.ImagePickerTest
import com.cydafen.pdfscan.VipUser
import com.cydafen.pdfscan.funclist.archive.ArchiveActivity
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G7: a red and a blue picture are joined into one long picture, saved as a scanned document. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplicePicTest {
    private fun picture(file: File, width: Int, height: Int, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun colour(pixel: Int) = if (Color.red(pixel) > 200 && Color.blue(pixel) < 60) "red" else if (Color.blue(pixel) > 200 && Color.red(pixel) < 60) "blue" else "other"

    @Test
    fun twoPicturesAreJoinedIntoOneLongPicture() {
        val red = picture(File(ToolsTab.storage(), "Pictures/red.jpg"), 300, 200, Color.RED)
        val blue = picture(File(ToolsTab.storage(), "Pictures/blue.jpg"), 150, 150, Color.BLUE)
        // From the launcher: the Tools tab's splice, red then blue picked in the album.
        val device = ImagePickerTest.openTool(R.string.splice_pic)
        VipUser.signIn()
        ImagePickerTest.pick(device, red, blue)
        ToolsTab.await(device, ActivitySplicePic::class.java)
        val activity = device.top(ActivitySplicePic::class.java)
        device.waitFor("the preview", 10000) { activity.findViewById<ImageView>(R.id.iv_splice_preview)?.drawable != null }

        activity.requireViewById<View>(R.id.tv_splice_save).performClick()
        // the document's page, as the save hands it to the archive page
        val archive = ToolsTab.await(device, ArchiveActivity::class.java).intent.getParcelableExtra<ArchiveResponse>(ArchiveActivity.EXTRA_ARCHIVE)!!
        // a document with a title (the Scan page lists it by it)
        assertTrue(archive.archiveTitle!!.isNotEmpty())
        val joined = File(archive.fileInfoList.single().path).inputStream().use { BitmapFactory.decodeStream(it) }
        // the blue square is widened to 300 and goes under the red picture
        assertEquals(300, joined.width)
        assertEquals(500, joined.height)
        assertEquals(listOf("red", "blue"), listOf(100, 400).map { colour(joined.getPixel(150, it)) })
    }
}
