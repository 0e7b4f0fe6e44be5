/* Stand-in for TogetherAd's image loader hook (see core/TogetherAd.kt). */
package com.ifmvo.togetherad.core.custom.native_.imageloader

import android.content.Context
import android.widget.ImageView

interface AdImageLoader {
    fun loadImage(context: Context, imageView: ImageView, imgUrl: String)
}
