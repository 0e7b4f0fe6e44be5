/*
 * Adapter for one list of GridItem tiles. Each row inflates home_item_scan, unattached, into a
 * ScanGridViewHolder, whose bindData draws the tile.
 */
package com.cydafen.pdfscan.funclist.tabscan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import app.base.scan.home.tab.GridItem

class ScanGridAdapter(val context : Context) : BaseAdapter<GridItem, ScanGridViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScanGridViewHolder(
            LayoutInflater.from(context).inflate(R.layout.home_item_scan, parent, false)
        )
    }
}
