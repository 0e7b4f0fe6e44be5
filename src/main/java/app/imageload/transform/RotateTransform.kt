/*
 * Rotates a bitmap by degrees for Glide, and puts the angle into the disk cache key so that each
 * angle is cached separately.
 */
package app.imageload.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rotation transformation for Glide - rotates image by specified degrees.
 */
class RotateTransform(val degrees: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        // createBitmap sizes the result to the rotated bounds, so 90 degrees turns 300x200 into
        // 200x300; outWidth and outHeight are not used, and true turns on filtering.
        val rotated = Bitmap.createBitmap(
            toTransform, 0, 0,
            toTransform.width,
            toTransform.height,
            matrix, true
        )
        return rotated
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key string ends with the angle, for example 90.0, so two rotations with different
        // angles never share a disk cache key.
        messageDigest.update("app.imageload.transform.RotateTransform$degrees".toByteArray(Charsets.UTF_8))
    }
}
