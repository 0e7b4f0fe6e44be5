/*
 * Crops a bitmap to a centered square and paints it as an antialiased circle on a pooled ARGB_8888
 * bitmap, for use as a Glide transformation.
 */
package app.imageload.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Circular image crop transformation for Glide.
 */
class GlideCircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The circle's diameter is the shorter side, so a 300x200 input gives size 200.
        val size = minOf(toTransform.width, toTransform.height)
        // The offsets center the square: for 300x200, offsetX is 50 and offsetY is 0, so 50 pixels
        // are dropped from each side.
        val offsetX = (toTransform.width - size) / 2
        val offsetY = (toTransform.height - size) / 2
        val squared = Bitmap.createBitmap(toTransform, offsetX, offsetY, size, size)

        // The output is size by size whatever outWidth and outHeight are.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint().apply {
            // The shader draws the square at its own coordinates, so a circle centred at size/2
            // with radius size/2 touches each edge of the square.
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        canvas.drawCircle(
            size / 2f,
            size / 2f,
            size / 2f,
            paint
        )
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
