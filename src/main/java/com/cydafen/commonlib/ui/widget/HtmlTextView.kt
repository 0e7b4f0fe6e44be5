/*
 * Parses every text passed to setText as HTML in legacy mode before displaying it.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * 支持Html语法的TextView
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null becomes empty text. toString drops any existing spans, so text read back with
        // getText and set again is parsed a second time.
        val text = HtmlCompat.fromHtml(text?.toString() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        super.setText(text, type)
    }

}
