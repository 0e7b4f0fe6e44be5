package com.cydafen.mlkit

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.cydafen.commonlib.DirsDefine
import com.cydafen.mlkit.ocr.OcrScanActivity
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** H1: a picture of printed text is recognised into that text, which is copied, shared and exported as .txt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrScanTest {
    @Test
    fun pictureTextIsRecognisedCopiedSharedAndExported() {
        val app = OcrPictures.app()
        val picture = OcrPictures.draw(File(app.filesDir, "note.png"), listOf("HELLO WORLD"), listOf("Paper scanner"))
        val device = Device.launch(Intent(app, OcrScanActivity::class.java).putStringArrayListExtra("key_ocr_ori_pic_list", arrayListOf(picture)))
        val activity = device.top(OcrScanActivity::class.java)
        device.waitFor("the recognised text", 60000) { activity.findViewById<EditText?>(R.id.auto_typesetting_content) != null }
        val content = activity.requireViewById<EditText>(R.id.auto_typesetting_content)
        assertEquals("HELLO WORLD\nPaper scanner", content.text.toString())

        activity.requireViewById<android.view.View>(R.id.img_txt_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO WORLD\nPaper scanner", clipboard.primaryClip!!.getItemAt(0).text)

        activity.requireViewById<android.view.View>(R.id.img_txt_share).performClick()
        val sheet = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("HELLO WORLD\nPaper scanner", sheet.getStringExtra(Intent.EXTRA_TEXT))

        activity.requireViewById<android.view.View>(R.id.ocr_export_as_txt).performClick()
        assertEquals("HELLO WORLD\nPaper scanner", File(DirsDefine.txtDir, "note.txt").readText())
    }
}
