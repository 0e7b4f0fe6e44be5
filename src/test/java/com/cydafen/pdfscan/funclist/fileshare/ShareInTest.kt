package com.cydafen.pdfscan.funclist.fileshare

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import com.cydafen.mlkit.ocr.OcrScanActivity
import com.cydafen.pdfscan.appmain.ActivityMain
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A4: a picture another app shares to "recognise text" reaches the OCR screen through the main screen. */
@RunWith(RobolectricTestRunner::class)
class ShareInTest {
    @Test
    fun sharedPictureReachesOcrThroughTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(Environment.getExternalStorageDirectory(), "Pictures/note.jpg").apply {
            parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The share sheet's choice: this app's "recognise text" target, with the picture as a file stream.
        val share = Intent(Intent.ACTION_SEND).setClass(app, Images2OcrActivity::class.java)
            .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
        val device = Device.launch(share)
        device.waitFor("the OCR screen", 30000) { device.top() is OcrScanActivity }
        assertEquals(arrayListOf(picture.path), device.top()!!.intent.getStringArrayListExtra("key_ocr_ori_pic_list"))
        assertTrue(device.activities().any { it is ActivityMain })
    }
}
