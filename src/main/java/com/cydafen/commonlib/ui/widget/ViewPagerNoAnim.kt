/*
 * A ViewPager whose one-argument setCurrentItem always jumps to the page without the smooth-scroll
 * animation.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 不带动画的ViewPager
 */
class ViewPagerNoAnim(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
