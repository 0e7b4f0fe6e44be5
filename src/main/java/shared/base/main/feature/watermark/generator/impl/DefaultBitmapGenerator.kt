/*
 * Splits the page into equal horizontal bands separated by margins of a twentieth of its width.
 * Each picture is fitted inside its band by drawPictureInside, and the watermark is then drawn
 * across the page.
 */
package shared.base.main.feature.watermark.generator.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.cydafen.pdfscan.common.CardModel
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import shared.base.main.feature.watermark.generator.BitmapGenerator

/** The pictures on a paper page (CardModel.D300.DefaultCard), each in an equal band, kept in shape. */
class DefaultBitmapGenerator : BitmapGenerator {

    override fun generate(context: Context, paths: List<String>, isPreview: Boolean, watermark: WatermarkData?): Bitmap? {
        if (paths.isEmpty()) return null
        val page = CardModel.D300.DefaultCard
        val (sheet, canvas) = newSheet(page.width, page.height, isPreview)
        val margin = page.width / 20f
        // n bands and n + 1 margins fill the height. For a page 2480 by 3508 with two pictures,
        // the margin is 124 and band = (3508 − 372) / 2 = 1568.
        val band = (page.height - margin * (paths.size + 1)) / paths.size
        var top = margin
        for (path in paths) {
            drawPictureInside(canvas, path, RectF(margin, top, page.width - margin, top + band))
            top += band + margin
        }
        drawWatermark(canvas, page.width, page.height, watermark)
        return sheet
    }
}
