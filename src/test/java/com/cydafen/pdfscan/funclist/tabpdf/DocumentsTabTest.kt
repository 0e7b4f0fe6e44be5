/*
 * Hosts TabPdfFragment in a bare BaseActivity over two PDF files and one text file, then filters
 * by search, selects with a long press and a tap, shares the selection as a zip and renames a
 * file. The checks go to disk: the new zip's entry names in the temp cache and the renamed file
 * under the external storage folder.
 */
package com.cydafen.pdfscan.funclist.tabpdf

import android.content.Intent
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipFile

/** D1: the Documents tab (hosted as the home screen hosts it): browse, search, select, share zipped, rename. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentsTabTest {
    @Test
    fun documentsAreSearchedSelectedSharedZippedAndRenamed() {
        val app = Screens.app()
        Screens.put("Download/qz-report.pdf")
        Screens.put("Download/qz-budget.pdf")
        Screens.put("Documents/notes.txt")
        GCoreWrapper.instance().dataManager.initData()
        val device = Device.launch(Intent(app, BaseActivity::class.java))
        val tab = TabPdfFragment()
        // commitNow attaches the fragment synchronously, so viewBinding is set when the search
        // icon is clicked.
        device.top().let { (it as BaseActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow() }
        device.settle(100)

        tab.viewBinding!!.iconSearch.performClick()
        // The upper-case query still matches the lower-case names, while the text file is left
        // out.
        tab.viewBinding!!.tabpdfEdittextSearch.setText("QZ-")
        Screens.show(device, "qz-report.pdf", "qz-budget.pdf")
        assertFalse(Screens.texts().contains("notes.txt"))

        // a long press starts selecting; a tap adds a file; share zips the two
        PdfFiles.views(Screens.row(device, "qz-report.pdf")).first { it.isLongClickable }.performLongClick()
        Screens.tap(device, "qz-budget.pdf")
        fun zips() = File(DirsDefine.cacheTempDirPath).listFiles { f -> f.name.endsWith(".zip") }.orEmpty().toSet()
        val before = zips()
        Screens.tap(device, app.getString(R.string.common_share))
        // Only zips made after the snapshot count, and runCatching skips one that cannot yet be
        // opened, so the wait ends once a new zip reads with two entries.
        device.waitFor("the zip", 10000) { (zips() - before).any { z -> runCatching { ZipFile(z).use { it.size() } }.getOrNull() == 2 } }
        val zip = (zips() - before).single()
        assertEquals(setOf("qz-budget.pdf", "qz-report.pdf"), ZipFile(zip).use { z -> z.entries().toList().map { it.name }.toSet() })

        Screens.tap(device, "qz-budget.pdf")
        Screens.tap(device, app.getString(R.string.common_rename))
        // Only the base name is typed; the checks expect the .pdf extension kept and qz-report.pdf
        // gone, so the file renamed is the report.
        Screens.answer(device, "annual", app.getString(R.string.common_confirm))
        device.settle(100)
        assertTrue(File(DirsDefine.externalStorageDir, "Download/annual.pdf").exists())
        assertFalse(File(DirsDefine.externalStorageDir, "Download/qz-report.pdf").exists())
    }
}
