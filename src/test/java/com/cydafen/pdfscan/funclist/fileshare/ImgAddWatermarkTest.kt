/*
 * Runs the picture watermark tool from the Tools tab on a generated white picture. The picture is
 * picked in the album, a text watermark is typed and confirmed, and the result is saved. The
 * checks cover the editor state, the preview card's SuperCanvas and the pixels of the saved file.
 * Because the source is plain white, any clearly non-white pixel in the output can only come from
 * the watermark.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.EditText
import com.cydafen.commonlib.DirsDefine
import com.cydafen.img.picker.ImagePickerTest
import com.cydafen.pdfscan.funclist.tabpdftool.ToolsTab
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G8: a white picture picked for the Tools tab's picture watermark gets a typed text watermark over it on the card and in the saved copy. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgAddWatermarkTest {
    @Test
    fun typedWatermarkIsShownAndSavedOverThePicture() {
        val picture = File(ToolsTab.storage(), "Pictures/white.jpg").apply {
            parentFile!!.mkdirs()
            // 600 x 800 white at JPEG quality 95, so the background stays near 255 in red and the
            // later threshold of 220 only catches drawn marks.
            val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        // From the launcher: the Tools tab's picture watermark, the picture picked in the album.
        val device = ImagePickerTest.openTool(R.string.img_watermark)
        ImagePickerTest.pick(device, picture)
        ToolsTab.await(device, ImgAddWatermarkActivity::class.java)
        val activity = device.top(ImgAddWatermarkActivity::class.java)
        val card = activity.viewBinding.cardPreviewRecycler
        // One picture picked gives one card in the preview list.
        device.waitFor("the card", 5000) { card.childCount == 1 }

        activity.viewBinding.addWatermarkText.performClick()
        device.settle(200)
        activity.requireViewById<EditText>(R.id.et_watermark_text).setText("CONFIDENTIAL")
        activity.requireViewById<View>(R.id.tv_watermark_confirm).performClick()
        device.settle(200)
        // After the confirm, the add button reads "remove watermark" and the bottom panel holding
        // the text editor is empty again.
        assertEquals(activity.getString(R.string.common_remove_watermark), activity.viewBinding.addWatermarkText.text.toString())
        assertEquals(0, activity.viewBinding.bottomPanelContainer.childCount)
        assertTrue(card.getChildAt(0).findViewById<SuperCanvas>(R.id.sc_watermark)!!.watermarkItems.isNotEmpty())

        activity.viewBinding.saveText.performClick()
        device.waitFor("the save", 20000) { activity.isFinishing }
        // single() also requires exactly one file starting with "wm_" in the images directory.
        val saved = File(DirsDefine.imagesDir).listFiles { f -> f.name.startsWith("wm_") }!!.single()
        val bitmap = saved.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(600, bitmap.width)
        // Samples every 4th pixel each way, which is 150 x 200 = 30000 samples on 600 x 800; more
        // than 100 dark ones must come from the watermark.
        val marked = (0 until bitmap.height step 4).sumOf { y -> (0 until bitmap.width step 4).count { x -> Color.red(bitmap.getPixel(x, y)) < 220 } }
        assertTrue("watermark pixels: $marked", marked > 100)
    }
}
