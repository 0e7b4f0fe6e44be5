/*
 * Reads one color attribute when constructed and applies it as the image's color filter; nothing
 * here updates it later.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.cydafen.commonlib.R

/**
 * ClassName ColorFilterImageView
 *
 * Description 通过自定义属性 drawable_color 为图片设置颜色滤镜
 */
class ColorFilterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorFilterImageView)
        // Without drawable_color the filter is black, so a view declared without the attribute is
        // still tinted.
        setColorFilter(typedArray.getColor(R.styleable.ColorFilterImageView_drawable_color, Color.BLACK))
        typedArray.recycle()
    }
}
