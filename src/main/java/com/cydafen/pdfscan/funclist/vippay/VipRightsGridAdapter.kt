/*
 * Supplies the cells of the rights grid, inflating vip_rights_item into a VipRightsGridViewHolder,
 * whose bind fills each cell.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import vippay.ui.VipRightsItem

class VipRightsGridAdapter(val context: Context) :
    BaseAdapter<VipRightsItem, VipRightsGridViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated against the parent without attaching it, so the parent's layout
        // params apply to the cell.
        val view = LayoutInflater.from(this.mContext).inflate(R.layout.vip_rights_item, parent, false)
        return VipRightsGridViewHolder(view)
    }
}
