package app.imageload.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import g.d.a.k.k.z.d
import g.d.a.k.m.c.f
import java.security.MessageDigest

/**
 * Circular image crop transformation for Glide.
 */
class GlideCircleTransform : f() {

    /**
     * Takes the centred square of side min(width, height) and paints it as a circle of that
     * diameter. outWidth and outHeight are not used.
     */
    override fun a(pool: d, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // Example: a 300x200 source gives offsetX 50, offsetY 0 and a 200x200 result.
        val offsetX = (toTransform.width - size) / 2
        val offsetY = (toTransform.height - size) / 2
        val squared = Bitmap.createBitmap(toTransform, offsetX, offsetY, size, size)

        val result = pool.a(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint().apply {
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

    override fun a(messageDigest: MessageDigest) {}
}
