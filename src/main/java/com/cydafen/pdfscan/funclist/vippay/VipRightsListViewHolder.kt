/*
 * Binds a row of the rights list according to the item's type. Type 1 puts the name into the card
 * title. Type 2 attaches the item's own grid adapter and a two-span layout manager to the nested
 * RecyclerView. Other types, including the header, are left as inflated.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.recyclerdecoration.GridMaxHeightLayoutMgr
import com.cydafen.pdfscan.databinding.VipRightsCardTitleBinding
import vippay.ui.VipItemBase
import vippay.ui.VipNameItem
import vippay.ui.VipRightsGridItem

class VipRightsListViewHolder(v: View) : BaseAdapter.BaseViewHolder(v) {

    override fun bind(data: Any, pos: Int) {
        data as VipItemBase
        when(data.type) {
            1 -> {
                val item = data as VipNameItem
                // The binding is recreated from itemView on every bind rather than kept in the
                // holder.
                val binding = VipRightsCardTitleBinding.bind(this.itemView)
                binding.cardTitleText.text = item.name
            }
            2 -> {
                val recyclerView = this.itemView as RecyclerView
                val item = data as VipRightsGridItem
                // Each grid item carries its own adapter, which the nested list shows as it is.
                recyclerView.adapter = item.vipRightsGridAdapter
                // A new two-span manager is built on every bind. Each cell's column value sets its
                // span size, so 2 fills a row and 1 takes half of it.
                val manager = GridMaxHeightLayoutMgr(this.itemView.context, 2)
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return item.vipRightsGridAdapter.data[position].column
                    }
                }
                recyclerView.layoutManager = manager
            }
        }
    }
}
