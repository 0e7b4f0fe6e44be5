/*
 * Reads the screen width in pixels from the context's current display metrics, so the value
 * follows orientation.
 */
package com.cydafen.commonlib.util

import android.content.Context

object ScreenUtil {
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels
}
