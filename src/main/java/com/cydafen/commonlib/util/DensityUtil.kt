/*
 * Converts between dp, sp and pixels with the system display metrics. These are read again on
 * every call rather than taken from a context.
 */
package com.cydafen.commonlib.util

import android.content.res.Resources

/** dp/sp to pixels with the display's density. */
class DensityUtil {
    companion object {
        private val metrics get() = Resources.getSystem().displayMetrics

        /**
         * Adding 0.5 rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, which gives 17.
         */
        fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

        fun dp2px(dp: Int) = dp2px(dp.toFloat())

        fun dpToPx(dp: Float) = dp2px(dp)

        fun dp(dp: Float) = dp2px(dp)

        /**
         * 17 px at density 2.75 is about 6.18, which rounds to 6.
         */
        fun px2dp(px: Int): Int = (px / metrics.density + 0.5f).toInt()

        fun sp2px(sp: Float): Float = sp * metrics.scaledDensity
    }
}
