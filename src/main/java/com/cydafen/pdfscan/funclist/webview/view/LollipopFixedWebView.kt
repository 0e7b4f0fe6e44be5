/*
 * A WebView that passes its context through wrapContext in every constructor. On Android 5.1 and
 * lower, the view is therefore built on a context carrying a fresh default Configuration instead
 * of the caller's own.
 */
package com.cydafen.pdfscan.funclist.webview.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 在Android 5.1及以下使用新Configuration创建context的WebView
 */
class LollipopFixedWebView : WebView {

    constructor(context: Context) : super(wrapContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(wrapContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        wrapContext(context), attrs,
        defStyleAttr
    )

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        wrapContext(context), attrs, defStyleAttr, defStyleRes
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(
        wrapContext(context), attrs, defStyleAttr, privateBrowsing
    )

    companion object {

        @JvmStatic
        fun wrapContext(context: Context): Context {
            var context = context
            if (Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
                // Android 5.1 and lower: use a context created with a new Configuration
                context = context.createConfigurationContext(Configuration())
            }
            return context
        }
    }
}
