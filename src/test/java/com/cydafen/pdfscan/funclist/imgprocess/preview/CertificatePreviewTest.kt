/*
 * Shares two generated card sides into the certificate target and picks the ID card layout. It
 * waits for the composed A4 preview, then opens the picture editor on the card's pictures and
 * backs out of it. After signing in as VIP it types a watermark and saves, which should open the
 * archive page. The saved sheet is decoded and checked for its size, for where each side landed
 * and for watermark pixels. The front is plain red and the back plain blue, so the test can find
 * each side on the sheet by its colour alone.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.VipUser
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.archive.ArchiveActivity
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.fileshare.Images2CertificateActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G5: an ID card's two sides shared to "certificate" become one A4 sheet (its pictures open in the editor) with a typed watermark, saved (VIP) as a scanned document. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CertificatePreviewTest {
    private fun picture(name: String, color: Int) = File(Environment.getExternalStorageDirectory(), "Pictures/$name").apply {
        parentFile!!.mkdirs()
        // 856 x 540 follows the ID-1 card's 85.6 x 54 mm shape; each side is one solid colour.
        val bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    @Test
    fun idCardSidesAreComposedWatermarkedAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // Plain file Uris, as the share intent's EXTRA_STREAM list carries them.
        val sides = arrayListOf(picture("front.jpg", Color.RED), picture("back.jpg", Color.BLUE)).map { Uri.fromFile(it) }
        // The share sheet's choice starts the app: its certificate target, with both sides; the ID card is the grid's first cell.
        val device = Device.launch(Intent(Intent.ACTION_SEND_MULTIPLE).setClass(app, Images2CertificateActivity::class.java)
            .setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(sides)))
        // The layout is only composed after this choice.
        Screens.tap(device, app.getString(R.string.common_id_card))
        device.waitFor("the certificate preview", 30000) { device.top() is ActivityCertificatePreview }
        val activity = device.top(ActivityCertificatePreview::class.java)
        val gallery = activity.requireViewById<RecyclerView>(R.id.rv_card_preview)
        // Composing an A4 sheet at 300 dpi is slow on a loaded machine: the card shows once the loading ends.
        device.waitFor("the card", 60000) { gallery.adapter?.itemCount == 1 }

        // Edit picture: the editor on the card's two pictures; Back returns to the card
        Screens.tap(device, app.getString(R.string.image_edit))
        device.waitFor("the editor", 10000) { device.top() is ImgProcessActivity }
        // The editor receives both sides as two PictureBeans.
        assertEquals(2, device.top()!!.intent.getParcelableArrayListExtra<PictureBean>("extra_pictures")!!.size)
        device.back()
        // Identity comparison: the same preview instance must come back, not a new one.
        device.waitFor("the card again", 10000) { device.top() === activity }

        // Signed in before the watermark and the save, as the save is a VIP action.
        VipUser.signIn()
        Screens.tap(device, app.getString(R.string.common_add_watermark))
        activity.requireViewById<EditText>(R.id.et_watermark_text).setText("COPY")
        activity.requireViewById<android.view.View>(R.id.tv_watermark_confirm).performClick()
        device.settle(200)
        Screens.tap(device, app.getString(R.string.common_save))
        device.waitFor("the saved document", 60000) { device.top() is ArchiveActivity }

        val archive = device.top()!!.intent.getParcelableExtra<ArchiveResponse>(ArchiveActivity.EXTRA_ARCHIVE)!!
        assertEquals(FileType.ID_CARD, archive.fileType)
        val sheet = File(archive.fileInfoList.single().path).inputStream().use { BitmapFactory.decodeStream(it) }
        // A4 at 300 dpi: 8.27 in x 300 = 2480 and 11.69 in x 300 = 3508 pixels.
        assertEquals(2480 to 3508, sheet.width to sheet.height)
        // 400 pixels above the centre should fall on the front, the red side.
        val front = sheet.getPixel(sheet.width / 2, sheet.height / 2 - 400)
        assertTrue(Color.red(front) > 200 && Color.blue(front) < 80)
        // 400 pixels below the centre should fall on the back, the blue side.
        val back = sheet.getPixel(sheet.width / 2, sheet.height / 2 + 400)
        assertTrue(Color.blue(back) > 200 && Color.red(back) < 80)
        // Counts samples in the top 600 rows, every 4th pixel each way (150 rows x 620 columns);
        // the test treats red below 230 there as watermark ink.
        val margin = (0 until 600 step 4).sumOf { y -> (0 until sheet.width step 4).count { x -> Color.red(sheet.getPixel(x, y)) < 230 } }
        assertTrue("watermark pixels: $margin", margin > 100)
    }
}
