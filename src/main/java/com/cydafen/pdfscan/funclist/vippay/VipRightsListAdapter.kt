/*
 * Builds the scrolling list of the rights screen from VipItemBase items. Each item's type field
 * becomes its view type: 1 is a card title, 2 is a nested grid and 3 is the header.
 * onCreateViewHolder creates a different root view for each type, but all of them share
 * VipRightsListViewHolder, whose bind switches on the same type field.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.widget.GridListViewMaxHeight
import com.cydafen.pdfscan.databinding.VipRightsCardTitleBinding
import vippay.ui.VipItemBase

class VipRightsListAdapter(val context: Context) : BaseAdapter<VipItemBase, VipRightsListViewHolder>(context) {
    /**
     * The item's type is passed to onCreateViewHolder as viewType, so items and views must use the
     * same numbering.
     */
    override fun getItemViewType(position: Int): Int {
        return this.data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: card title, 2: rights grid, 3: header
        val v = when(viewType) {
            1 -> {

                // The view is inflated with no parent, so full-width and wrap-content params are
                // set on it explicitly.
                var binding = VipRightsCardTitleBinding.bind(LayoutInflater.from(context).inflate(R.layout.vip_rights_card_title, null, false))
                binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.root
            }
            2 -> {
                // VipRightsListViewHolder casts this view to RecyclerView when binding type 2.
                val gridView = GridListViewMaxHeight(context)
                gridView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gridView
            }
            3 -> {
                val header = LayoutInflater.from(context).inflate(R.layout.vip_rights_header, null, false)
                var id = R.id.doc_convert_icon_root
                // If the header layout lacks any of the three icon views, this throws
                // NullPointerException naming the missing one.
                val docScan = header.findViewById<ImageView>(id) ?: throw NullPointerException("Missing required view with ID: ".plus("docConvertIconRoot"))
                id = R.id.excel_ocr_icon_root
                val excelOcr = header.findViewById<ImageView>(id) ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus("excelOcrIconRoot"))
                id =  R.id.hd_scan_icon_root
                val hdScan = header.findViewById<ImageView>(id) ?: throw java.lang.NullPointerException("Missing required view with ID: ".plus("hdScanIconRoot"))
                // The header's root must be a LinearLayout, or this cast throws.
                val layout = header as LinearLayout
                layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layout
            }
            else -> VipRightsCardTitleBinding.bind(LayoutInflater.from(context).inflate(R.layout.vip_rights_card_title, null, false)).root
        }

        // All view types share one holder class.
        return VipRightsListViewHolder(v)
    }
}
