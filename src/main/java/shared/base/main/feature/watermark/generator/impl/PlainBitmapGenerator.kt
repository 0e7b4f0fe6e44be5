/*
 * Reads only the first path, so an empty list or an unreadable picture gives null. The sheet takes
 * the picture's own size, halved for previews by newSheet's canvas scale.
 */
package shared.base.main.feature.watermark.generator.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import app.util2.ExifHelper
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import shared.base.main.feature.watermark.generator.BitmapGenerator

/** The first picture as it is, with the watermark over it. */
class PlainBitmapGenerator : BitmapGenerator {

    override fun generate(context: Context, paths: List<String>, isPreview: Boolean, watermark: WatermarkData?): Bitmap? {
        val path = paths.firstOrNull() ?: return null
        val picture = ExifHelper.reader.readBitmap(path) ?: return null
        val (sheet, canvas) = newSheet(picture.width, picture.height, isPreview)
        // The destination is the picture's full size in unscaled coordinates; for previews the
        // canvas scale draws it at half size.
        canvas.drawBitmap(picture, null, RectF(0f, 0f, picture.width.toFloat(), picture.height.toFloat()), null)
        // The font scales with picture width: a textSize of 40 on a picture 540 pixels wide draws
        // at 20.
        drawWatermark(canvas, picture.width, picture.height, watermark)
        return sheet
    }
}
