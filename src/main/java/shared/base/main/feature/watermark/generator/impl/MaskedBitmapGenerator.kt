/*
 * Overrides only drawSide, so the layout and the watermark stay as in CardBitmapGenerator.
 */
package shared.base.main.feature.watermark.generator.impl

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.cydafen.pdfscan.common.CardModel

/** Like a card sheet, each side clipped to rounded corners when roundCorner is set. */
class MaskedBitmapGenerator(cardModel: CardModel, val roundCorner: Boolean = true) : CardBitmapGenerator(cardModel) {

    override fun drawSide(canvas: Canvas, path: String, dst: RectF) {
        // save and restore confine the clip to this one side.
        canvas.save()
        if (roundCorner) {
            // The corner radius is a twenty-fifth of the card width, e.g. 40 for a width of 1000.
            val radius = cardModel.width / 25f
            val mask = Path()
            mask.addRoundRect(dst, radius, radius, Path.Direction.CW)
            canvas.clipPath(mask)
        }
        drawPicture(canvas, path, dst)
        canvas.restore()
    }
}
