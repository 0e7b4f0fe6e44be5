package app.scan.beanlist

import android.app.FragmentManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import app.lib.scan.feature.pdf.thumbnail.ThumbnailOptions.ThumbnailOptionsBuilder
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Renders PDF pages into image views off the main thread, keeping the rendered pages in a memory
 * cache. A page is named by its key, "<file>?id=<document id>&page=<index>" (see [key]).
 */
class PageThumbnailLoader(val context: Context, var document: PDFDocument) {
    private var cache = LruCache<String, Bitmap>(1)
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val wanted = Collections.synchronizedMap(WeakHashMap<ImageView, String?>())
    private var stopped = false
    private var reloadAll = false

    /** Sizes the cache to the options' share of the app's memory. */
    fun setup(fragmentManager: FragmentManager?, options: ThumbnailOptionsBuilder) {
        val bytes = (Runtime.getRuntime().maxMemory() * options.memoryRatio).toInt()
        cache = object : LruCache<String, Bitmap>(bytes) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }
    }

    /** Shows page [pageKey] in [view], rendered [width] px wide; a null key clears the view. */
    fun load(pageKey: String?, view: ImageView, width: Int, height: Int) {
        wanted[view] = pageKey
        val cached = pageKey?.let { cache.get("$it@$width") }
        view.setImageBitmap(cached)
        if (pageKey == null || cached != null || width <= 0) return
        val doc = document
        executor.execute {
            if (stopped || wanted[view] != pageKey) return@execute
            val bitmap = try {
                val page = doc.loadPage(pageOf(pageKey))
                val bounds = page.bounds
                AndroidDrawDevice.drawPage(page, Matrix(width / (bounds.x1 - bounds.x0)))
            } catch (e: RuntimeException) {
                return@execute
            }
            cache.put("$pageKey@$width", bitmap)
            main.post { if (wanted[view] == pageKey) view.setImageBitmap(bitmap) }
        }
    }

    /** With true, the next [reload] drops every rendered page. */
    fun setSelectAll(all: Boolean) {
        reloadAll = all
    }

    /** Renders again from now on, after [reloadAll] pages were dropped (the document changed). */
    fun reload() {
        if (reloadAll) cache.evictAll()
        stopped = false
    }

    /** Stops rendering: pages still queued are skipped. */
    fun stop(stop: Boolean) {
        stopped = stop
    }

    fun cancel(cancel: Boolean) = stop(cancel)

    fun release() {
        stopped = true
        executor.shutdownNow()
        executor = Executors.newSingleThreadExecutor()
        cache.evictAll()
    }

    companion object {
        fun key(path: String, docId: Int, page: Int) = "$path?id=$docId&page=$page"

        fun pageOf(key: String) = key.substringAfterLast("page=").substringBefore('&').toInt()
    }
}
