/*
 * Adds spacing equal to the divider drawable's intrinsic height only above the first adapter item
 * and below the last one, with zero offsets for items in between; only getItemOffsets is
 * overridden.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * 一个自定义的ItemDecoration
 * 只在第一个Item顶部和最后一个Item底部留出分隔线的高度
 */
class LongImageItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    override fun getItemOffsets(outRect: Rect, itemView: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        val position = recyclerView.getChildAdapterPosition(itemView)
        // The adapter must already be attached. With a single item, position 0 takes the top
        // branch, so that item gets no bottom gap.
        val itemCount = recyclerView.adapter!!.itemCount
        /*
           这里需要注意：position从0开始，
           第一个Item的位置是0，最后一个Item的位置是 itemCount-1，
           这里省略itemCount=0的情况了
           */
        if (position == 0) {
            outRect.set(0, drawable!!.intrinsicHeight, 0, 0)//顶部
        } else if (position == itemCount - 1) {
            outRect.set(0, 0, 0, drawable!!.intrinsicHeight)//底部
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
