/*
 * Adapter for the scan tab's outer list. It creates a different kind of row for each ToolItem
 * type: a section title, a grid container or the header layout.
 */
package com.cydafen.pdfscan.funclist.tabscan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.widget.CardTitleView
import com.cydafen.commonlib.ui.widget.GridListViewMaxHeight
import com.cydafen.pdfscan.databinding.TabScanHeaderBinding
import app.base.scan.home.tab.ToolItem

class TabScanAdapter(val context: Context) : BaseAdapter<ToolItem, TabScanViewHolder>(context) {


    /**
     * The item's own type number picks which row kind is created below.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {
            1 -> {
                view = CardTitleView(context)
            }
            // Grid rows fill the width and take the height of their content, since -1 and -2 are
            // MATCH_PARENT and WRAP_CONTENT.
            2 -> {
                view = GridListViewMaxHeight(context)
                view.layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
            3 -> {
                val binding = TabScanHeaderBinding.bind(LayoutInflater.from(context).inflate(R.layout.tab_scan_header, parent, false))
                view = binding.root
            }
            else -> {
                // Any unknown type falls back to a title row instead of failing.
                view =CardTitleView(context)
            }
        }

        return TabScanViewHolder(view)
    }

}
