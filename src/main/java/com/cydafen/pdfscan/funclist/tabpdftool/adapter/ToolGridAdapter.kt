/*
 * Supplies the cells of one tool grid. An item's spanSize becomes its view type, which picks the
 * layout to inflate, and every cell is bound by ToolGridViewHolder.
 */
package com.cydafen.pdfscan.funclist.tabpdftool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tab.tool.item.ToolItem
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter

class ToolGridAdapter(val context: Context) : BaseAdapter<ToolItem, ToolGridViewHolder>(context) {

    override fun getItemViewType(position: Int): Int {
        return bindingRoot[position].spanSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val layoutId = when (itemType) {
            // For example, spanSize 1 inflates home_item_tool, while 2 or any other value inflates
            // home_item_tool1.
            1 -> R.layout.home_item_tool
            else -> R.layout.home_item_tool1
        }
        // attachToRoot is false because RecyclerView attaches the cell itself, while the parent
        // still supplies the layout params.
        val view: View = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return ToolGridViewHolder(view)
    }
}
