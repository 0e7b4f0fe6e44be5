package app.indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Tells the tab strip which page the pager shows. */
class MagicIndicatorPageCallback(private val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
}
