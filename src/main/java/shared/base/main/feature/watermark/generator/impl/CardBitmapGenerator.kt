/*
 * Places each path as one card side at cardModel's width and height. The sides are stacked with
 * gaps of a quarter card height and centred both ways on a full-size A4 sheet, and the watermark
 * is drawn last. Subclasses change how a side is drawn by overriding drawSide.
 */
package shared.base.main.feature.watermark.generator.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.cydafen.pdfscan.common.CardModel
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import shared.base.main.feature.watermark.generator.BitmapGenerator

/**
 * A card's sides (front, then back) at their real size on an A4 sheet at 300 dpi, one above the
 * other, centred.
 */
open class CardBitmapGenerator(val cardModel: CardModel) : BitmapGenerator {

    override fun generate(context: Context, paths: List<String>, isPreview: Boolean, watermark: WatermarkData?): Bitmap? {
        if (paths.isEmpty()) return null
        val (sheet, canvas) = newSheet(A4_WIDTH, A4_HEIGHT, isPreview)
        val gap = cardModel.height / 4f
        // With two sides of height 600, the gap is 150 and total is 2 × 600 + 150 = 1350, so the
        // first top is (3508 − 1350) / 2 = 1079.
        val total = paths.size * cardModel.height + (paths.size - 1) * gap
        var top = (A4_HEIGHT - total) / 2f
        val left = (A4_WIDTH - cardModel.width) / 2f
        for (path in paths) {
            drawSide(canvas, path, RectF(left, top, left + cardModel.width, top + cardModel.height))
            top += cardModel.height + gap
        }
        // Coordinates stay in full-size A4 pixels even for previews, because newSheet has already
        // scaled the canvas by half.
        drawWatermark(canvas, A4_WIDTH, A4_HEIGHT, watermark)
        return sheet
    }

    open fun drawSide(canvas: android.graphics.Canvas, path: String, dst: RectF) {
        drawPicture(canvas, path, dst)
    }

    companion object {
        /**
         * 2480 × 3508 pixels is A4 (210 × 297 mm) at 300 dpi.
         */
        const val A4_WIDTH = 2480
        const val A4_HEIGHT = 3508
    }
}
