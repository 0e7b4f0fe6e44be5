/*
 * Makes a PDF named lease.pdf in Download, loads the app's data, and hosts TabPdfFragment inside a
 * bare BaseActivity. The local menu function opens the row's more icon and taps one entry by its
 * label. The steps run in order: favourite, details, then delete, checked by a toast, the
 * favourites cache, the shown path, and the file on disk. Each step finds the row by file name
 * again, so delete has to come last.
 */
package com.cydafen.pdfscan.funclist.common

import android.content.Intent
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** D4: a document's menu in the Documents tab: favourite, details, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileMenuTest {
    @Test
    fun aDocumentIsFavouredShownInDetailAndDeletedFromItsMenu() {
        val app = Screens.app()
        val pdf = File(PdfFiles.make(File(DirsDefine.externalStorageDir, "Download/lease.pdf"), "Lease"))
        val data = GCoreWrapper.instance().dataManager
        // initData runs before the tab is added, so the tab can list the new file.
        data.initData()
        val device = Device.launch(Intent(app, BaseActivity::class.java))
        val tab = TabPdfFragment()
        (device.top() as BaseActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        fun menu(item: Int) {
            Screens.row(device, "lease.pdf").findViewById<android.view.View>(R.id.more_icon)!!.performClick()
            Screens.tap(device, app.getString(item))
            device.step()
        }
        menu(R.string.common_collect)
        assertEquals(app.getString(R.string.collect_suc_tip), ShadowToast.getTextOfLatestToast())
        // A favourite is matched by its file path in collectCache.
        assertTrue(data.collectCache.collectList.any { it.filePath == pdf.path })

        menu(R.string.common_detail)
        // The details dialog shows the full path, and its OK closes it.
        Screens.show(device, pdf.path)
        Screens.tap(device, app.getString(android.R.string.ok))

        menu(R.string.common_delete)
        Screens.tap(device, app.getString(R.string.common_confirm))
        device.step()
        assertFalse(pdf.exists())
        assertEquals(app.getString(R.string.delete_suc), ShadowToast.getTextOfLatestToast())
        // The file is gone at once, but the row leaves the list only later, hence the wait.
        device.waitFor("the row to go", 5000) { !Screens.texts().contains("lease.pdf") }
    }
}
