/*
 * Builds the outer list of the tool tab. Each ToolItemBase's viewType picks the row view: a title
 * card or a height-limited grid. Every row is wrapped in a TabToolViewHolder, which binds it by
 * the same viewType.
 */
package com.cydafen.pdfscan.funclist.tabpdftool.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tab.tool.item.ToolItemBase
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.widget.CardTitleView
import com.cydafen.commonlib.ui.widget.GridListViewMaxHeight

class TabToolAdapter(val context: Context) : BaseAdapter<ToolItemBase, TabToolViewHolder>(context) {

    override fun getItemViewType(position: Int): Int {
        // bindingRoot is read by position, so the position must be within its bounds. The value
        // returned here is the viewType received by onCreateViewHolder.
        return bindingRoot[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: title card, 2: tool grid, anything else: title card
        val itemView: ViewGroup = when (viewType) {
            1 -> {
                CardTitleView(context)
            }
            2 -> {
                // Only the grid row gets layout params here: it fills the parent's width and wraps
                // its content's height.
                GridListViewMaxHeight(context).apply {
                    this.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            else -> {
                // TabToolViewHolder.bind handles only types 1 and 2, so a row made here for
                // another type stays unbound.
                CardTitleView(context)
            }
        }
        return TabToolViewHolder(itemView)
    }
}
