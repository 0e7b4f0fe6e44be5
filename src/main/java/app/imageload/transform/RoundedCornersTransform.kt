/*
 * Redraws a bitmap onto a same-sized pooled ARGB_8888 bitmap, clipped to a rounded rectangle whose
 * corner radius is radius, for use as a Glide transformation.
 */
package app.imageload.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounded corners image transformation for Glide.
 */
class RoundedCornersTransform(val radius: Float) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the input's width and height; outWidth and outHeight are not used.
        val target = pool.get(
            toTransform.width,
            toTransform.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(target)
        val paint = Paint().apply {
            // The shader paints the source at its own pixel coordinates, so a rect from 0,0 to
            // width,height reproduces the whole image and only the corners are cut away.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        val rect = RectF(
            0f, 0f,
            toTransform.width.toFloat(),
            toTransform.height.toFloat()
        )
        // The same radius is used on both axes, which gives circular corners; 16f on a 200x100
        // image cuts a 16-pixel arc at each corner.
        canvas.drawRoundRect(rect, radius, radius, paint)
        return target
    }
}
