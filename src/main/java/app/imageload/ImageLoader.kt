package app.imageload

import android.annotation.SuppressLint
import android.widget.ImageView
import com.health666.converter.R.anim as AnimResources
import com.health666.converter.R.drawable as IconResources
import app.imageload.transform.GlideCircleTransform
import app.util2.file.FileCleaner
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.cydafen.commonlib.imgloader.ScaleType
import g.j.c.f

/**
 * Image loader utility built on Glide.
 * Provides convenience methods for loading images with various transformations.
 */
object ImageLoader {

    /**
     * Each call starts from a new RequestOptions instance, so options added by one load do not carry over to
     * another.
     */
    fun getDefaultRequestOptions(): RequestOptions {
        return RequestOptions()
            .placeholder(0)
            .error(IconResources.icon_img_load_fail)
    }

    /**
     * Unlike load, a null data is not skipped here; fallbackResId is passed into the request chain
     * after the default options, so a failed load shows it.
     */
    fun loadCircle(data: Any?, targetImgView: ImageView, scaleType: ScaleType, fallbackResId: Int) {
        val context = targetImgView.context
        val requestOptions = getDefaultRequestOptions()
            .transform(GlideCircleTransform())
        f.applyScaleType(requestOptions, scaleType)
        try {
            Glide.with(context)
                .load(data)
                .transition(GenericTransitionOptions.with(AnimResources.image_fade_in))
                .apply(requestOptions)
                .error(fallbackResId)
                .into(targetImgView)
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
            requestOptions.signature(ObjectKey(FileCleaner.createCacheKey(data)))
        }

        try {
            Glide.with(context)
                .load(data)
                .transition(GenericTransitionOptions.with(AnimResources.image_fade_in))
                .apply(requestOptions)
                .into(targetImgView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
