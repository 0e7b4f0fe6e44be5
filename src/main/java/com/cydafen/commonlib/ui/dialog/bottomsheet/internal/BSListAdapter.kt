/*
 * Feeds a RecyclerView with an optional header at position 0, then one row per ActionItemModel.
 * Rows are padded TextViews showing the item's text with its image at the start. Each bind
 * attaches a ListItemClickListener for that holder. View type 1 marks the header and 0 marks a
 * row.
 */
package com.cydafen.commonlib.ui.dialog.bottomsheet.internal

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.sheet.click.ListItemClickListener
import app.ui.sheet.click.OnItemClickListener
import app.ui.sheet.model.ActionItemModel
import com.cydafen.commonlib.util.DensityUtil

/** The rows of a list sheet, each an icon and a text, under an optional header view. */
class BSListAdapter(val items: List<ActionItemModel>, val header: View?) : RecyclerView.Adapter<BSListAdapter.VH>() {
    var onItemClickListener: OnItemClickListener? = null

    class VH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The header, when present, counts as one extra position.
     */
    override fun getItemCount() = items.size + if (header != null) 1 else 0

    override fun getItemViewType(position: Int) = if (header != null && position == 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // header!! holds because type 1 is returned only when a header exists; the header view
        // itself becomes the holder's item view.
        if (viewType == 1) return VH(header!!)
        val pad = DensityUtil.dp2px(16f)
        return VH(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(-1, -2)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = pad
            setPadding(pad, pad, pad, pad)
        })
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) == 1) return
        // The header shifts rows by one. For example, with a header and three items the count is
        // 4, and position 2 binds items[1].
        val item = items[position - if (header != null) 1 else 0]
        (holder.itemView as TextView).apply {
            text = item.text
            // An item without an image passes 0, which sets no start drawable.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.imageRes ?: 0, 0, 0, 0)
            setOnClickListener(ListItemClickListener(this@BSListAdapter, holder))
        }
    }
}
