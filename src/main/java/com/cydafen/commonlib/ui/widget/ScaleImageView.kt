/*
 * Image view that grows to 1.2 times its size while pressed.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ScaleImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Called on each drawable state refresh, so the scale tracks isPressed before the normal
     * update.
     */
    override fun refreshDrawableState() {
        scaleX = if (isPressed) 1.2f else 1.0f
        scaleY = if (isPressed) 1.2f else 1.0f
        super.refreshDrawableState()
    }
}
