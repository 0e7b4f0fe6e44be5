/*
 * Gives the navigator one title per entry of the fragment's tabDataList. Each title uses the
 * normal and selected tab colours and a click listener bound to its index, so title order must
 * match the view pager's page order.
 */
package app.tab.pdf

import android.content.Context
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import com.health666.converter.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TabPdfPagerAdapter(val fragment: TabPdfFragment) : CommonNavigatorAdapter() {
    /**
     * The count is read from tabDataList on each call, so only indexes from 0 up to one less than
     * this size are valid in getTitleView.
     */
    override fun getCount() = fragment.tabDataList.size

    override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
        text = fragment.tabDataList[index]
        normalColor = context.resources.getColor(R.color.home_tab_color_normal)
        selectedColor = context.resources.getColor(R.color.home_tab_color_select)
        setOnClickListener(TabPageClickListener(this@TabPdfPagerAdapter, index))
    }
}
