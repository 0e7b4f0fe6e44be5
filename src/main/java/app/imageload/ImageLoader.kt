package app.imageload

import android.annotation.SuppressLint
import android.widget.ImageView
import com.health666.converter.R.anim as AnimResources
import com.health666.converter.R.drawable as IconResources
import app.imageload.transform.GlideCircleTransform
import app.util2.file.FileCleaner
import com.cydafen.commonlib.imgloader.ScaleType
import g.j.c.f
import g.d.a.a
import g.d.a.b
import g.d.a.o.g_2
import g.d.a.p.d

/**
 * Image loader utility built on Glide.
 * Provides convenience methods for loading images with various transformations.
 */
object ImageLoader {

    /**
     * Each call starts from a new g_2 instance, so options added by one load do not carry over to
     * another.
     */
    fun getDefaultRequestOptions(): g_2 {
        return g_2()
            .b(0)
            .a(IconResources.icon_img_load_fail)
    }

    /**
     * Unlike load, a null data is not skipped here; fallbackResId is passed into the request chain
     * as well.
     */
    fun loadCircle(data: Any?, targetImgView: ImageView, scaleType: ScaleType, fallbackResId: Int) {
        val context = targetImgView.context
        val requestOptions = getDefaultRequestOptions()
            .a(GlideCircleTransform(), true)
        f.applyScaleType(requestOptions, scaleType)
        try {
            b.b(context)
                .a(data)
                .a(a.a(AnimResources.image_fade_in))
                .a(fallbackResId)
                .a(requestOptions)
                .a(targetImgView)
        } catch (e: Throwable) {
            // Failures while building the request are printed and swallowed; the caller gets no
            // error.
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    fun load(data: Any?, targetImgView: ImageView, scaleType: ScaleType = ScaleType.NONE) {
        // Null data starts no request, so the view keeps whatever it already shows.
        if (data == null) return

        val context = targetImgView.context
        val requestOptions = getDefaultRequestOptions()
        f.applyScaleType(requestOptions, scaleType)

        // String sources get a signature so a changed source is not served from the cache
        if (data is String) {
            requestOptions.a(d(FileCleaner.createCacheKey(data)))
        }

        try {
            b.b(context)
                .a(data)
                .a(a.a(AnimResources.image_fade_in))
                .a(requestOptions)
                .a(targetImgView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
