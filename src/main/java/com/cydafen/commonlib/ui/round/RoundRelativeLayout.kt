/*
 * Clips the layout and everything it draws, children included, to a rectangle with 6 dp corners,
 * by way of the view outline.
 */
package com.cydafen.commonlib.ui.round

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import com.cydafen.commonlib.util.DensityUtil

/** A RelativeLayout clipped to rounded corners. */
class RoundRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    init {
        // The radius is turned into pixels once, here; at density 2.75, 6 dp gives 17 px.
        val radius = DensityUtil.dp2px(6f).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            // The outline reads the view's width and height each time it is asked for, so the
            // rounding covers the current size.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        // Without this the outline only shapes the shadow; with it, all drawing is cut to the
        // rounded rectangle.
        clipToOutline = true
    }
}
