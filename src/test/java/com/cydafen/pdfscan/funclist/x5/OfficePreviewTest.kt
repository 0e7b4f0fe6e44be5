/*
 * Runs the Word preview flow in Robolectric. A .docx built with Apache POI goes into external
 * storage, then the main activity starts and the file is opened from a home tab. The preview is
 * then checked for its title text, the saved copy's bytes and toast, and the conversion Intent.
 */
package com.cydafen.pdfscan.funclist.x5

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.health666.converter.R
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** I5: office preview: a Word file tapped in the Documents tab opens in the reader; save as keeps a copy among the Word documents; To PDF starts its conversion. */
@RunWith(RobolectricTestRunner::class)
class OfficePreviewTest {
    @Test
    fun aWordFileOpensAndIsSavedAs() {
        Screens.app()
        // The parent folder is created first because writing the file through outputStream fails
        // if the Documents folder does not exist yet.
        val word = File(DirsDefine.externalStorageDir, "Documents/minutes.docx").apply { parentFile!!.mkdirs() }
        XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("Minutes"); word.outputStream().use { doc.write(it) } }
        val (device, main) = startMain()
        val app = device.app
        // Which tab is tapped rests on the container's child order; child 1 is taken.
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(1).performClick()
        Screens.tap(device, "minutes.docx")
        device.waitFor("the office preview", 5000) { device.top() is X5OpenFileActivity }
        val preview = device.top(X5OpenFileActivity::class.java)
        // Passes only if one TextView among the views PdfFiles.views returns reads the file name,
        // a line break and DOCX.
        assertTrue(PdfFiles.views(preview.findViewById(R.id.office_read_view)!!).any { it is TextView && it.text.toString() == "minutes.docx\nDOCX" })
        device.settle(100)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.user_other_app_open)!!.visibility)

        preview.findViewById<View>(R.id.save_as)!!.performClick()
        device.step()
        // The bytes are compared as lists because assertEquals on two arrays compares identity,
        // not contents.
        assertEquals(word.readBytes().toList(), File(DirsDefine.wordDir, "minutes.docx").readBytes().toList())
        assertEquals(app.getString(R.string.save_file_suc_tip), ShadowToast.getTextOfLatestToast())

        // To PDF: the shown file's Word to PDF conversion, as the Tools tab starts it
        preview.findViewById<View>(R.id.convert2_pdf)!!.performClick()
        // peekNextStartedActivity returns the Intent the click started without taking it off the
        // queue.
        assertEquals(ConvertType.WORD_2_PDF, shadowOf(app).peekNextStartedActivity().getSerializableExtra("extra_convert_type"))
    }
}
