package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.cydafen.pdfscan.funclist.photograph.PictureBean

/** Cuts a picture to its crop frame and applies the contrast, brightness and sharpening of its edits. */
object ImageAdjuster {

    /**
     * The picture with the bean's contrast (0.5 leaves it, 0 flat, 1 doubled), luminance (0.5 leaves
     * it, 0 darker, 1 lighter) and refined (0 leaves it, 1 sharpest).
     */
    fun adjust(bitmap: Bitmap, bean: PictureBean): Bitmap {
        val shape = bean.cutShape
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        val contrast = shape.contrast * 2f
        val offset = (shape.luminance - 0.5f) * 255f
        val amount = shape.refined
        val out = IntArray(px.size)
        for (y in 0 until h) {
            for (x in 0 until w) {
                val p = y * w + x
                val c = px[p]
                var r = Color.red(c).toFloat()
                var g = Color.green(c).toFloat()
                var b = Color.blue(c).toFloat()
                if (amount > 0f && x > 0 && y > 0 && x < w - 1 && y < h - 1) {
                    val n = intArrayOf(px[p - 1], px[p + 1], px[p - w], px[p + w])
                    r += amount * (4 * r - n.sumOf { Color.red(it) })
                    g += amount * (4 * g - n.sumOf { Color.green(it) })
                    b += amount * (4 * b - n.sumOf { Color.blue(it) })
                }
                out[p] = Color.argb(Color.alpha(c), level(r, contrast, offset), level(g, contrast, offset), level(b, contrast, offset))
            }
        }
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(out, 0, w, 0, 0, w, h)
        return result
    }

    /**
     * The part of the picture inside the shape's frame, straightened to a rectangle. The frame's
     * points are in a picture of the shape's width x height and are scaled to this bitmap.
     */
    fun cropByShape(bitmap: Bitmap, shape: CutShapeEx): Bitmap {
        val sx = if (shape.width > 0) bitmap.width.toFloat() / shape.width else 1f
        val sy = if (shape.height > 0) bitmap.height.toFloat() / shape.height else 1f
        val src = FloatArray(8) { if (it % 2 == 0) shape.points[it] * sx else shape.points[it] * sy }
        // top-left, top-right, bottom-left, bottom-right
        val width = Math.max(dist(src, 0, 1), dist(src, 2, 3)).toInt().coerceAtLeast(1)
        val height = Math.max(dist(src, 0, 2), dist(src, 1, 3)).toInt().coerceAtLeast(1)
        val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, 0f, height.toFloat(), width.toFloat(), height.toFloat())
        val matrix = Matrix()
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    private fun dist(p: FloatArray, a: Int, b: Int) = Math.hypot((p[a * 2] - p[b * 2]).toDouble(), (p[a * 2 + 1] - p[b * 2 + 1]).toDouble())

    private fun level(v: Float, contrast: Float, offset: Float): Int {
        val out = (v - 128f) * contrast + 128f + offset
        return if (out < 0f) 0 else if (out > 255f) 255 else out.toInt()
    }
}
