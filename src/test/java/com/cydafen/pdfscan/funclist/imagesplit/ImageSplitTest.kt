package com.cydafen.pdfscan.funclist.imagesplit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.img.picker.ImagePickerTest
import com.cydafen.pdfscan.VipUser
import com.cydafen.pdfscan.funclist.archive.ArchiveActivity
import com.cydafen.pdfscan.funclist.archive.ArchiveFragment
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G6: a tall picture picked for the Tools tab's split is split into A4-shaped strips, which are saved as the pages of a scanned document, and from its archive page to the album. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSplitTest {
    @Test
    fun tallPictureIsSplitIntoA4StripsAndSaved() {
        val picture = File(ToolsTab.storage(), "Pictures/tall.jpg").apply {
            parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(600, 1800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        // From the launcher: the Tools tab's split, the picture picked in the album.
        val device = ImagePickerTest.openTool(R.string.split_image)
        VipUser.signIn()
        ImagePickerTest.pick(device, picture)
        ToolsTab.await(device, ImageSplitActivity::class.java)
        val activity = device.top(ImageSplitActivity::class.java)
        val list = activity.requireViewById<RecyclerView>(R.id.rv_image)
        // A4 is 2479 x 3508: strips 849 high at width 600, the last one the rest
        device.waitFor("the strips", 10000) { list.adapter?.itemCount == 3 }

        activity.requireViewById<android.view.View>(R.id.save).performClick()
        val archive = ToolsTab.await(device, ArchiveActivity::class.java).intent.getParcelableExtra<ArchiveResponse>(ArchiveActivity.EXTRA_ARCHIVE)!!
        val heights = archive.fileInfoList.map { page -> File(page.path).inputStream().use { BitmapFactory.decodeStream(it) }.height }
        assertEquals(listOf(849, 849, 102), heights)

        // the archive page's third action saves the pages to the device's Pictures
        (device.top(ArchiveActivity::class.java).supportFragmentManager.fragments.first { it is ArchiveFragment } as ArchiveFragment).binding.thirdActionItem.root.performClick()
        assertTrue(archive.fileInfoList.all { File(ToolsTab.storage(), "Pictures/" + File(it.path).name).isFile })
        // continue shooting: the document's pages, with the camera open to add more
        Screens.tap(device, device.app.getString(R.string.lay_continue_shoot))
        ToolsTab.await(device, CameraActivity::class.java)
        assertEquals(archive.archiveId, device.activities().filterIsInstance<MultiEditActivity>().single().archive.archiveId)
    }
}
