/*
 * Loads pictures from files and writes bitmaps back. readBitmap decodes at full size and rotates
 * by the degrees readRotation takes from EXIF, while decodeBitmap samples down instead and applies
 * no rotation. An IOException while decoding gives null rather than an exception.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** Reads pictures with their EXIF orientation and writes bitmaps to files. */
object ExifHelper {

    /** Reads a picture whole, turned upright by its EXIF orientation. */
    object reader {
        fun readBitmap(path: String): Bitmap? {
            val bitmap = decode(path, null) ?: return null
            val rotation = readRotation(path)
            return if (rotation == 0) bitmap else rotateBitmap(bitmap, rotation, bitmap.width / 2f, bitmap.height / 2f)
        }
    }

    /** Decodes a picture sampled down (by powers of two) until it fits maxWidth x maxHeight. */
    fun decodeBitmap(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        decode(path, options)
        var sample = 1
        // Doubles the sample until both sides fit; for example, 4000x3000 into 1000x1000 fails on
        // width at 1 and 2, and 4 gives 1000x750.
        while (options.outWidth > maxWidth * sample || options.outHeight > maxHeight * sample) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return decode(path, options)
    }

    private fun decode(path: String, options: BitmapFactory.Options?): Bitmap? =
        try { FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) } } catch (e: java.io.IOException) { null }

    /** The EXIF orientation of the file in degrees (0, 90, 180, 270). */
    fun readRotation(path: String): Int {
        return try {
            // Only the three pure rotations map to degrees; mirrored or missing orientations, and
            // any read error, give 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Int, px: Float, py: Float): Bitmap {
        // Multiples of 360, including 0, return the same bitmap rather than a copy.
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat(), px, py)
        // With filtering on, createBitmap makes a new bitmap sized to the rotated bounds and
        // leaves the source as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        // Writes at quality 90, which PNG ignores, and returns compress's result; a file that
        // cannot be opened throws instead.
        return FileOutputStream(file).use { bitmap.compress(format, 90, it) }
    }

    fun save(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat) = saveBitmap(bitmap, path, format)

    fun saveImage(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat) = saveBitmap(bitmap, path, format)
}
