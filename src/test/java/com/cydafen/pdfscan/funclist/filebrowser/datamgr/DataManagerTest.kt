/*
 * Robolectric tests drive DataManager against external storage seeded before each test with three
 * documents and one picture. started() builds a manager, runs initData and waits for the scan to
 * fill the category map. The shared listener keeps only the latest list and categories that a
 * cache reports, so each assertion reads the state left by the call just before it. The second
 * test starts a manager twice, so saved favourites and recent files must be read back by a fresh
 * one.
 */
package com.cydafen.pdfscan.funclist.filebrowser.datamgr

import android.app.Application
import android.os.Environment
import android.os.Looper
import app.base.pdf.func.browser.data.cache.FileListCallback
import app.datamgr.CategoryDirChangeListener
import app.main.pdf.feature.browser.data.listener.CategoryDataChangeListener
import app.util2.AppUtil
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The Documents tab's data: the device's documents by category, search, favourites and recent files kept across starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataManagerTest {
    private val root get() = Environment.getExternalStorageDirectory()
    /**
     * File names from the last report, sorted so the scan's order does not matter.
     */
    private var files = listOf<String>()
    /**
     * Kept in reported order as "categoryType:fileCount", so the order of the categories is
     * checked too.
     */
    private var categories = listOf<String>()

    /**
     * Writing the path as the content keeps every seeded file non-empty.
     */
    private fun put(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(path) }

    private fun started(): DataManager {
        val mgr = DataManager()
        mgr.initData()
        // await returns the lambda's value once it is non-null, which happens once the category
        // map has entries.
        return await { mgr.takeIf { it.categoryCache.categoryMap.isNotEmpty() } } // the scan's end
    }

    private val listener = object : CategoryDataChangeListener {
        override fun onDataChanged(fileItemBeans: ArrayList<FileItemBean>, categoryBeans: ArrayList<SelectFileCategoryBean>) {
            files = fileItemBeans.map { it.fileFullName }.sorted()
            categories = categoryBeans.map { it.categoryType + ":" + it.fileCount }
        }
    }

    @Before
    fun storage() {
        AppUtil.appContext = RuntimeEnvironment.getApplication()
        // report.pdf and WeiXin/plan.docx both sit under Download, so plan.docx is counted in
        // "download" as well as in "wechat".
        put("Download/report.pdf")
        put("Download/WeiXin/plan.docx")
        put("Documents/notes.txt")
        // photo.jpg is never in the expected lists, so the document categories must leave pictures
        // out.
        put("Pictures/photo.jpg")
    }

    @Test
    fun documentsAreGroupedByCategoryAndFoundBySearch() {
        put("Documents/slides.ppt")
        val cache = started().categoryCache
        val entered = mutableListOf<String>()
        cache.addCategoryObserver(object : CategoryDirChangeListener {
            override fun onDataReset() {}
            override fun onCategoryChanged(categoryType: String) { entered += categoryType }
        })
        cache.addListener(listener)
        assertEquals(listOf("notes.txt", "plan.docx", "report.pdf", "slides.ppt"), files)
        // document:2 is notes.txt plus slides.ppt, and download:2 is report.pdf plus plan.docx.
        assertEquals(listOf("document:2", "download:2", "wechat:1"), categories)

        cache.switchCategory("wechat")
        assertEquals(listOf("plan.docx"), files)
        // Inside a category the listener is sent the file list with no categories.
        assertEquals(emptyList<String>(), categories)
        assertTrue(cache.handleBack())
        assertFalse(cache.handleBack())
        // The first back leaves "wechat" and reports the empty type for the top level; the second
        // back returns false, as there is nothing left to leave.
        assertEquals(listOf("wechat", ""), entered)

        // The upper-case "REP" still finds report.pdf.
        cache.search("REP")
        assertEquals(listOf("report.pdf"), files)
    }

    @Test
    fun favouritesAndRecentFilesOutliveTheAppAndADeleteTakesTheFileOutOfEveryList() {
        val first = started()
        val report = first.bean(File(root, "Download/report.pdf").path)
        report.isCollected = true
        // The bean is flagged and also put first in collectList, and save() below writes out both
        // lists.
        first.collectCache.collectList.add(0, report)
        first.updateRecentFile(File(root, "Documents/notes.txt").path)
        first.save()

        val again = started()
        var favourites = listOf<String>()
        again.collectCache.listener = object : FileListCallback {
            override fun onListUpdated(fileItemBeans: ArrayList<FileItemBean>, forceUpdate: Boolean) {
                favourites = fileItemBeans.map { it.fileFullName + ":" + it.isCollected }
            }
        }
        // load hands its result to the main looper, so the looper is idled before favourites is
        // read.
        again.collectCache.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("report.pdf:true"), favourites)
        assertEquals(listOf("notes.txt"), again.recentCache.getRecentList().map { it.fileFullName })
        again.categoryCache.addListener(listener)
        // The favourites category comes first; document:1 because slides.ppt is only written in
        // the other test.
        assertEquals(listOf("star:1", "document:1", "download:2", "wechat:1"), categories)

        assertTrue(again.delete(again.bean(File(root, "Download/report.pdf").path)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(root, "Download/report.pdf").exists())
        assertEquals(emptyList<String>(), favourites)
        // report.pdf leaves the favourites, the file list and the download count.
        assertEquals(listOf("notes.txt", "plan.docx"), files)
    }
}
