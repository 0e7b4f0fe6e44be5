/*
 * Composites each child of this linear layout at an alpha set by refreshDrawableState: 0x47 when
 * disabled, 0x7f while pressed and 0xff otherwise.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class AlphaLinearLayout : LinearLayout {
    /**
     * Read only by drawChild; it starts at 255, which draws the children directly.
     */
    private var alpha = 255

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        return if (255 == alpha) {
            super.drawChild(canvas, child, drawingTime)
        } else {
            val count = canvas.saveLayerAlpha(
                child.left.toFloat(),
                child.top.toFloat(),
                child.right.toFloat(),
                child.bottom.toFloat(),
                alpha,
                31
            )
            // The child draws into the layer saved above. Restoring to count merges that layer at
            // its alpha and also pops any saves the child left behind.
            val ret = super.drawChild(canvas, child, drawingTime)
            canvas.restoreToCount(count)
            ret
        }
    }

    override fun refreshDrawableState() {
        alpha = if (isEnabled) (if (isPressed) 0x7f else 0xff) else 0x47
        super.refreshDrawableState()
        invalidate()
    }

}
