/*
 * Reports the display width and height in pixels from the resources' display metrics, through
 * either AppUtil's context or a given one.
 */
package app.util2

import android.content.Context

/** The screen's size in pixels. */
object ScreenInfo {
    class ScreenSize(val width: Int, val height: Int)

    fun getScreenSize(): ScreenSize {
        val metrics = AppUtil.getContext().resources.displayMetrics
        return ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }

    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels
}
