/*
 * Draws sticker bitmaps onto a canvas from one shared object, whose paints are set up once, when
 * the object is first used.
 */
package g.a.a.a.p.sticker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.funclist.pdf.sticker.StickerItem

object StickerDrawer {

    private var grayTextPaint:Paint = Paint()
    private var blackTextPaint:Paint = Paint()
    private var bitmapPaint:Paint = Paint()

    @JvmStatic
    fun drawStickers(canvas:Canvas, stickers:LinkedHashMap<*, StickerItem>,scale:Float = 1.0f){
        if(stickers.size>0){
            val arr = stickers.values

            arr.forEach { item->
                val bitmap = item.bitmap
                if(bitmap != null){
                    // Copies the item's matrix so that postScale leaves the item's own transform
                    // unchanged. The scale is applied after that transform and about the origin,
                    // so a scale of 0.5 halves both position and size.
                    val mat = Matrix(item.matrix)
                    mat.postScale(scale, scale)
                    canvas.drawBitmap(bitmap, mat, bitmapPaint)
                }
            }
        }
    }

    init {
        grayTextPaint!!.textSize = DensityUtil.sp2px(12f)
        grayTextPaint!!.color = Color.parseColor("#e3e3e3")
        grayTextPaint!!.textAlign = Paint.Align.CENTER
        // 35% opacity
        grayTextPaint!!.alpha = 89
        grayTextPaint!!.isAntiAlias = true
        blackTextPaint = Paint()
        blackTextPaint!!.textSize = DensityUtil.dp2px(12f).toFloat()
        blackTextPaint!!.color = Color.BLACK
        blackTextPaint!!.textAlign = Paint.Align.CENTER
        blackTextPaint!!.isAntiAlias = true
        bitmapPaint = Paint()
        bitmapPaint!!.isAntiAlias = true

    }
}
