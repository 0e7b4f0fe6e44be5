package app.pdf.scan.core.image.adjust

import android.graphics.Bitmap
import android.util.LruCache

/** The last adjusted pictures (contrast, luminance, refined) by the picture's cache key. */
object ImageCache {
    private val cache = LruCache<String, Bitmap>(2)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
