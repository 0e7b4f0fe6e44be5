package com.cydafen.pdfscan.funclist.multiedit.picpreview

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.archive.ArchiveHelper
import app.data.file.FileRepository
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** G4: a scanned document's pages are previewed one at a time, a page is deleted from it; pictures are shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PicPreviewTest {
    @Test
    fun pagesArePagedDeletedAndShared() {
        val app = AppSetup.init()
        val paths = (1..3).map { i ->
            File(app.filesDir, "page$i.jpg").apply {
                outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        }
        val archive = ArchiveHelper().createArchive(FileType.JUST_ARCHIVE, paths).response!!
        val device = Device.launch(Intent(app, ActivityPicPreview::class.java)
            .putParcelableArrayListExtra(ActivityPicPreview.EXTRA_FILE_LIST, ArrayList(archive.fileInfoList)))
        val activity = device.top(ActivityPicPreview::class.java)
        val number = activity.requireViewById<TextView>(R.id.page_number_text)
        val count = activity.requireViewById<TextView>(R.id.page_count_text)
        assertEquals("1" to "3", number.text.toString() to count.text.toString())

        activity.requireViewById<View>(R.id.next_text).performClick()
        device.settle(300)
        assertEquals("2", number.text.toString())

        // The second page leaves the document.
        activity.requireViewById<View>(R.id.delete_text).performClick()
        device.settle(300)
        assertEquals("2", count.text.toString())
        val left = FileRepository.getFilesByParent(archive.archiveId!!).map { it.fileId }.toSet()
        assertEquals(setOf(archive.fileInfoList[0].fileId, archive.fileInfoList[2].fileId), left)

        activity.requireViewById<View>(R.id.common_title_bar_img_back).performClick()
        device.settle(300)
        assertTrue(activity.isFinishing)

        // Pictures of the app's own files are shared at once (the store above may sit in an earlier test's folder,
        // and FileProvider keeps the folders of the first test that shared).
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val pictures = ArrayList(paths.map { ResponseFileInfo(it, FileType.JUST_ARCHIVE, File(it).name, it, null, File(it).length(), 0) })
        val shown = Device.launch(Intent(app, ActivityPicPreview::class.java)
            .putParcelableArrayListExtra(ActivityPicPreview.EXTRA_FILE_LIST, pictures)).top(ActivityPicPreview::class.java)
        shown.requireViewById<View>(R.id.share_text).performClick()
        val sent = shadowOf(shown).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        assertEquals(3, sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }
}
