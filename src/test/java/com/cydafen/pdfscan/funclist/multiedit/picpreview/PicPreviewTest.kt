/*
 * A single Robolectric test that scans three coloured shots through the camera and the editor,
 * saves them as a document, opens it from the file tab, and then pages through, deletes and shares
 * in the page preview. The editor returns the archive id; after that, FileRepository records
 * sorted by lastTime give the page order. Each record's extraData JSON, read as CutShapeEx, gives
 * that page's edited copy. The preview and the share are checked against the edited copies, and
 * the stored page files against the original shots. Before sharing, FileProvider's private cache
 * is rewired so that URIs resolve against the folder that holds the edited copies.
 */
package com.cydafen.pdfscan.funclist.multiedit.picpreview

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.file.FileRepository
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.editmode.EditClip
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.PreviewDef
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.tabscan.ScanCameraTest
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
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

/** G4: three pages scanned from the launcher's scan tab and saved; opened from the file tab, they are previewed one at a time, a page is deleted, the rest shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicPreviewTest {
    @Test
    fun pagesArePagedDeletedAndShared() {
        // Three distinct colours make each page's bytes differ, so the final byte check can tell
        // pages 1 and 3 apart from page 2; place returns the shot files.
        val shots = ScanCameraTest.place(*listOf(Color.RED, Color.GREEN, Color.BLUE).map { c ->
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(c) } }.toTypedArray())
        val device = ScanCameraTest.openScan()
        // The camera is opened from the scan tab's entry labelled by common_contract.
        val camera = ScanCameraTest.openCamera(device, R.string.common_contract)
        camera.requireViewById<View>(R.id.camera_shot_mode).performClick()
        // Three shutter presses give three pages in one session.
        repeat(3) { camera.requireViewById<View>(R.id.camera_shutter).performClick() }
        camera.requireViewById<View>(R.id.camera_done).performClick()
        device.waitFor("the editor", 10000) { device.top() is ImgProcessActivity }
        val editor = device.top(ImgProcessActivity::class.java)
        (editor.currentFragment as? EditClip)?.binding?.toolbarLayout?.performClick()
        device.settle(300)
        (editor.currentFragment as PreviewDef).binding.saveLayout.performClick()
        // The editor finishing is the sign that the save has completed.
        device.waitFor("the saved document", 10000) { editor.isFinishing }
        // The archive id comes back in the editor's result intent; the !! fails the test if it is
        // missing.
        val archiveId = shadowOf(editor).resultIntent.getStringExtra("extra_archiveId")!!

        // The file tab lists the scanned document; opened, its first page is previewed.
        device.back()
        // Waits for the main screen to return before its tab container is used.
        device.waitFor("the main screen", 5000) { device.top() is ActivityMain }
        // Child 1 of the tab container is the file tab.
        device.top()!!.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(1).performClick()
        Screens.tap(device, device.app.getString(R.string.common_scan))
        // The display name is read from the repository rather than written out, because the save
        // chose it.
        Screens.tap(device, FileRepository.getFileInfo(archiveId).displayName)
        device.waitFor("the document", 5000) { device.top() is MultiEditActivity }
        // The row named "1" is the first page.
        Screens.row(device, "1").performClick()
        // Opening the preview is asynchronous, so its activity is awaited.
        device.waitFor("the preview", 5000) { device.top() is ActivityPicPreview }
        val activity = device.top(ActivityPicPreview::class.java)
        // The page shows as the document shows it: the editor's copy (the default filter), not the shot.
        val edited = FileRepository.getFilesByParent(archiveId).sortedBy { it.lastTime }.map { File(Gson().fromJson(it.extraData, CutShapeEx::class.java).editPath) }
        // ViewPager2's first child is its internal RecyclerView; the holder at position 0 holds
        // the first page's image view.
        val shown = (activity.requireViewById<ViewPager2>(R.id.pic_pager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .requireViewById<SubsamplingScaleImageView>(R.id.ocr_iv_content)
        // The private uri field is read by reflection; it must point at page 1's edited copy, not
        // at the raw shot.
        assertEquals(edited[0].path, (SubsamplingScaleImageView::class.java.getDeclaredField("uri").apply { isAccessible = true }.get(shown) as Uri).path)
        val number = activity.requireViewById<TextView>(R.id.page_number_text)
        val count = activity.requireViewById<TextView>(R.id.page_count_text)
        // Compared as a pair: page 1 of 3.
        assertEquals("1" to "3", number.text.toString() to count.text.toString())

        // Next moves the preview to the second page; the count stays 3.
        activity.requireViewById<View>(R.id.next_text).performClick()
        device.settle(300)
        assertEquals("2", number.text.toString())

        // The second page leaves the document.
        activity.requireViewById<View>(R.id.delete_text).performClick()
        device.settle(300)
        // After the delete, the count drops from 3 to 2.
        assertEquals("2", count.text.toString())
        val left = FileRepository.getFilesByParent(archiveId).sortedBy { it.lastTime }.map { it.displayName }
        // The remaining records keep their names "1" and "3"; the delete removes page 2 without
        // renaming the others.
        assertEquals(listOf("1", "3"), left)

        // The pages left, the pictures taken of pages 1 and 3, are shared as edited. (The edited copies stay in the files folder of
        // the JVM's first test that made one, which FileProvider is shown here as the app's files folder.)
        val pages = FileRepository.getFilesByParent(archiveId).sortedBy { it.lastTime }.map { File(FileRepository.fileDao.resolvePath(it.parentId, it.fileId)) }
        // The files dir is the edited copy's path cut before "/filterimages/", for example
        // "/d/files/filterimages/a.jpg" gives "/d/files".
        val store = object : ContextWrapper(activity) { override fun getFilesDir() = File(edited[0].path.substringBefore("/filterimages/")) }
        // The authority the share is expected to use: the package name plus ".fileprovider".
        val authority = activity.packageName + ".fileprovider"
        // parsePathStrategy, given the wrapper, builds a path mapping whose files paths resolve
        // against the wrapper's folder; storing it in the private static cache under the authority
        // makes both the app's share and getUriForFile below use that mapping.
        @Suppress("UNCHECKED_CAST") (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<String, Any>)[authority] =
            FileProvider::class.java.getDeclaredMethod("parsePathStrategy", Context::class.java, String::class.java).apply { isAccessible = true }.invoke(null, store, authority)!!
        activity.requireViewById<View>(R.id.share_text).performClick()
        // next consumes the started intent; the chooser carries the real send intent in
        // EXTRA_INTENT.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Two pages remain, so one multiple send carries both.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        // The streams must be the URIs of the edited copies of pages 1 and 3, in page order.
        assertEquals(listOf(edited[0], edited[2]).map { FileProvider.getUriForFile(store, authority, it) }, sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        // The stored page files must still hold the original shots' bytes, so editing made copies;
        // the bytes are compared as lists because arrays compare by identity.
        assertEquals(listOf(shots[0], shots[2]).map { it.readBytes().toList() }, pages.map { it.readBytes().toList() })

        // The title bar's back icon must finish the preview.
        activity.requireViewById<View>(R.id.common_title_bar_img_back).performClick()
        device.settle(300)
        assertTrue(activity.isFinishing)
    }
}
