/*
 * Makes a FrameLayout look like a raised white card with 8 dp corners and a 3 dp shadow, unless it
 * already has a background.
 */
package com.cydafen.commonlib.ui.shadowlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cydafen.commonlib.util.DensityUtil

/** A white rounded card that casts a shadow. */
class ShadowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        // A background from XML or a style is kept; only a view without one gets the white rounded
        // drawable.
        if (background == null) background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DensityUtil.dp2px(8f).toFloat()
        }
        // The shadow takes the background's outline, so with the default drawable it has the same
        // rounded corners.
        elevation = DensityUtil.dp2px(3f).toFloat()
    }
}
