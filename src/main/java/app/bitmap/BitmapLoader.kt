package app.bitmap

import android.graphics.BitmapFactory
import android.graphics.Bitmap

/** Decodes picture files, sampled down (by powers of two) when they would be too big. */
object BitmapLoader {

    @JvmStatic
    fun decodeFile(path: String): Bitmap? = decode(path, null)

    /** Decodes the picture with at most maxPixels pixels. */
    @JvmStatic
    fun decodeFileWithLimit(path: String, maxPixels: Long): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        decode(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        var sample = 1
        while (options.outWidth.toLong() / sample * (options.outHeight / sample) > maxPixels) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return decode(path, options)
    }

    /** Through a stream, as the host's decoder cannot open files by descriptor. */
    private fun decode(path: String, options: BitmapFactory.Options?): Bitmap? =
        try { java.io.FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) } } catch (e: java.io.IOException) { null }
}
