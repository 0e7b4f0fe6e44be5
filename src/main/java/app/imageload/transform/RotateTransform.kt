package app.imageload.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import g.d.a.k.k.z.d
import g.d.a.k.m.c.f
import java.security.MessageDigest

/**
 * Rotation transformation for Glide - rotates image by specified degrees.
 */
class RotateTransform(val degrees: Float) : f() {

    /**
     * Rotation is about the origin, and createBitmap sizes the result to the rotated bounds. For
     * example, 90 degrees turns 100x50 into 50x100.
     */
    override fun a(pool: d, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        val rotated = Bitmap.createBitmap(
            toTransform, 0, 0,
            toTransform.width,
            toTransform.height,
            matrix, true
        )
        return rotated
    }

    override fun a(messageDigest: MessageDigest) {}
}
