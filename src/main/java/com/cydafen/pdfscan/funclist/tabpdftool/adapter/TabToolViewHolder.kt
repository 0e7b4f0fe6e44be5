/*
 * Binds one row of the tool tab by the item's viewType. A title card gets the item's name, plus
 * any non-empty description as its "more" text, whose callback may open the record screen. A grid
 * row gets the item's own ToolGridAdapter and a fresh grid layout manager, whose span sizes are
 * read from that adapter's items.
 */
package com.cydafen.pdfscan.funclist.tabpdftool.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tab.tool.item.ToolItemBase
import app.tab.tool.item.GridToolItem
import app.tab.tool.item.TextToolItem
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.recyclerdecoration.GridMaxHeightLayoutMgr
import com.cydafen.commonlib.ui.widget.CardTitleView
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity

class TabToolViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {
    override fun bind(data: Any, position: Int) {
        // Any data that is not a ToolItemBase throws ClassCastException here.
        data as ToolItemBase

        when (data.viewType) {
            // title card
            1 -> {
                // Both casts rely on TabToolAdapter having created a CardTitleView for viewType 1,
                // and on type-1 items being TextToolItem.
                val itemView = itemView as CardTitleView
                data as TextToolItem
                itemView.setTitle(data.name)
                data.description?.let {
                    if (it.isNotEmpty()) {
                        // Whatever string the card passes back is matched by openRecordIfSelected
                        // against the record label.
                        val valFun = lam@{ valString: String ->
                            openRecordIfSelected(this, itemView.context, valString)
                        }
                        itemView.setMoreText(it, valFun)
                    }
                }
            }

            // tool grid
            2 -> {
                val itemView = itemView as RecyclerView
                data as GridToolItem
                itemView.adapter = data.toolGridAdapter
                // A new manager is built on every bind, with 6 passed in.
                val layoutManager = GridMaxHeightLayoutMgr(itemView.context, 6)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Spans are looked up live from the nested adapter's items, so later
                        // changes to its bindingRoot are reflected. Note this reads spanCount,
                        // while ToolGridAdapter chooses the cell layout from spanSize.
                        return data.toolGridAdapter.bindingRoot[position].spanCount
                    }
                }
                itemView.layoutManager = layoutManager
            }
        }
    }

    companion object {
        @JvmStatic
        fun openRecordIfSelected(holder: TabToolViewHolder, context: Context, path: String) {
            when (path) {
                context.getString(R.string.doc_convert_record) -> {
                    // A non-Activity context is ignored without error.
                    if (context is Activity) {
                        RecordActivity.startActivity(context)
                    }
                }
            }
        }
    }
}
