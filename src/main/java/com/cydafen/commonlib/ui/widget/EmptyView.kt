/*
 * Placeholder view whose content is set through chainable setters, each of which returns this
 * view. The layout is inflated on the first setter call, so until a setter runs, this class adds
 * no children of its own.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cydafen.commonlib.databinding.CommonEmptyViewBinding

class EmptyView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    // Inflated into this view on first use
    private val binding: Lazy<CommonEmptyViewBinding> = lazy {
        CommonEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val viewBinding: CommonEmptyViewBinding
        get() = binding.value

    fun setIcon(@DrawableRes resId: Int): EmptyView {
        // Reading viewBinding triggers the inflation if this is the first call.
        viewBinding.emptyLogo.setImageResource(resId)
        return this
    }

    fun setTipRes(@StringRes resId: Int): EmptyView {
        viewBinding.tvEmptyTip.setText(resId)
        return this
    }

    fun setTip(content: String): EmptyView {
        viewBinding.tvEmptyTip.text = content
        return this
    }
}
