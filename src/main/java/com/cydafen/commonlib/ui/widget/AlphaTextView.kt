/*
 * Draws the whole text view through an alpha layer driven by its enabled and pressed state. It
 * also adds a helper that colors the text and the compound drawables together.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

class AlphaTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var alpha = 255

    override fun draw(canvas: Canvas) {
        if (255 == alpha) {
            super.draw(canvas)
        } else {
            // The layer spans the full view, so the text, drawables and background all fade
            // together.
            val count =
                canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), alpha, 31)
            super.draw(canvas)
            canvas.restoreToCount(count)
        }
    }


    override fun refreshDrawableState() {
        alpha = if (isEnabled) {
            if (isPressed) 0x7f else 0xff
        } else {
            0x47
        }
        super.refreshDrawableState()
        invalidate()
    }

    /** The text and its drawables in [color]. */
    fun setDrawableTextColor(color: Int) {
        setTextColor(color)
        // One single color is used as the tint for every state of the compound drawables.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }
}
