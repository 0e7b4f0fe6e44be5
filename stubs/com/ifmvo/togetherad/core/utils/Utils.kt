/* Stand-in for TogetherAd's utilities (see core/TogetherAd.kt): screen size, dp, and its log call. */
@file:JvmName("LogUtil")
package com.ifmvo.togetherad.core.utils

import android.content.Context
import android.content.res.Resources
import android.util.Log

object ScreenUtil {
    fun getDisplayMetricsWidth(context: Context) = context.resources.displayMetrics.widthPixels
    fun getDisplayMetricsHeight(context: Context) = context.resources.displayMetrics.heightPixels
}

val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density

fun Any?.logi(tag: String = "TogetherAd") {
    Log.i(tag, toString())
}

fun logi(msg: String, tag: String) = msg.logi(tag)
