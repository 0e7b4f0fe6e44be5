package com.cydafen.pdfscan.funclist.x5

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydafen.commonlib.DirsDefine
import com.health666.converter.R
import com.health666.converter.host.Device
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cydafen.pdfscan.AppSetup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Office preview: a Word file opens in the reader; save as keeps a copy among the Word documents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfficePreviewTest {
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun aWordFileOpensAndIsSavedAs() {
        val app = AppSetup.init()
        val word = File(app.cacheDir, "minutes.docx")
        XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("Minutes"); word.outputStream().use { doc.write(it) } }
        val device = Device.launch(Intent(app, X5OpenFileActivity::class.java).putExtra("extra_file_path", word.path))
        val preview = device.top(X5OpenFileActivity::class.java)
        assertTrue(texts(preview.findViewById(R.id.office_read_view)!!).contains("minutes.docx\nDOCX"))
        device.settle(100)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.user_other_app_open)!!.visibility)

        preview.findViewById<View>(R.id.save_as)!!.performClick()
        device.step()
        assertEquals(word.readBytes().toList(), File(DirsDefine.wordDir, "minutes.docx").readBytes().toList())
        assertEquals(app.getString(R.string.save_file_suc_tip), ShadowToast.getTextOfLatestToast())
    }
}
