package com.cydafen.pdfscan.funclist.pdf.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows one PDF page; PageThumbnailLoader puts the rendered page in it. */
open class PageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_XY
    }
}
