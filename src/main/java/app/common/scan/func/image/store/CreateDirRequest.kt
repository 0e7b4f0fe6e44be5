package app.common.scan.func.image.store

import android.graphics.Bitmap
import android.util.LruCache

/** The editor's decoded previews by picture path (the last three), cleared when the editor closes. */
object CreateDirRequest {
    @JvmField
    val cache = LruCache<String, Bitmap>(3)

    fun getBitmap(path: String): Bitmap? = cache.get(path)

    fun putBitmap(path: String, bitmap: Bitmap) {
        cache.put(path, bitmap)
    }
}
