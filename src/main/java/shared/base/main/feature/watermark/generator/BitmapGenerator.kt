package shared.base.main.feature.watermark.generator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.util2.ExifHelper
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData

/**
 * Composes the pictures at paths into one sheet. With isPreview the sheet is drawn at half size;
 * a watermark, when given, is drawn over the whole sheet.
 */
interface BitmapGenerator {

    fun generate(context: Context, paths: List<String>, isPreview: Boolean, watermark: WatermarkData?): Bitmap?

    /** A white sheet of the given size, scaled down by half for previews. */
    fun newSheet(width: Int, height: Int, isPreview: Boolean): Pair<Bitmap, Canvas> {
        val scale = if (isPreview) 0.5f else 1f
        val sheet = Bitmap.createBitmap((width * scale).toInt(), (height * scale).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(sheet)
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        return Pair(sheet, canvas)
    }

    /** Draws the picture at path scaled to fill dst. */
    fun drawPicture(canvas: Canvas, path: String, dst: RectF) {
        val bitmap = ExifHelper.reader.readBitmap(path) ?: return
        canvas.drawBitmap(bitmap, null, dst, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
    }

    /** Draws the picture at path as large as fits inside box, keeping its shape, centred. */
    fun drawPictureInside(canvas: Canvas, path: String, box: RectF) {
        val bitmap = ExifHelper.reader.readBitmap(path) ?: return
        val scale = minOf(box.width() / bitmap.width, box.height() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val dst = RectF(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2)
        canvas.drawBitmap(bitmap, null, dst, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
    }

    /** Draws the watermark text, turned by its angle, once in the middle or tiled over the sheet. */
    fun drawWatermark(canvas: Canvas, width: Int, height: Int, watermark: WatermarkData?) {
        if (watermark == null || watermark.text.isEmpty()) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = watermark.textColor
        // textSize is given for a screen-sized picture; scale it to the sheet.
        paint.textSize = watermark.textSize * width / 1080f
        val textWidth = paint.measureText(watermark.text)
        canvas.save()
        canvas.rotate(watermark.angle, width / 2f, height / 2f)
        if (watermark.tiled) {
            val stepX = textWidth + paint.textSize * 2
            val stepY = paint.textSize * 4
            var y = -height.toFloat()
            while (y < height * 2) {
                var x = -width.toFloat()
                while (x < width * 2) {
                    canvas.drawText(watermark.text, x, y, paint)
                    x += stepX
                }
                y += stepY
            }
        } else {
            canvas.drawText(watermark.text, (width - textWidth) / 2, height / 2f, paint)
        }
        canvas.restore()
    }
}
