/*
 * Draws one scan tile from a GridItem: title, size line, background and optional icon. Tint and
 * padding are applied only when the item asks for them.
 */
package com.cydafen.pdfscan.funclist.tabscan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.util.DensityUtil
import app.base.scan.home.tab.GridItem

class ScanGridViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

    /**
     * Because of the !!, construction fails at once if home_item_scan lacks any of these ids.
     */
    val iconView = itemView.findViewById<ImageView>(R.id.iv_scan_icon)!!
    val iconBgView = itemView.findViewById<ImageView>(R.id.iv_scan_icon_bg)!!
    val nameView = itemView.findViewById<TextView>(R.id.tv_scan_name)!!
    val sizeView = itemView.findViewById<TextView>(R.id.tv_item_size)!!

    override fun bindData(data: Any, position: Int) {
        val iData = data as GridItem
        nameView.text = iData.title
        // -1 means no resource, so the view keeps whatever image it already had.
        if (iData.bgRes != -1) {
            iconBgView.setImageResource(iData.bgRes)
        }

        if (iData.iconRes != -1) {
            iconView.setImageResource(iData.iconRes)
            // This check sits inside the icon branch, so items without an icon are never tinted.
            if (iData.iconTintColor != -1) {
                iconView.setColorFilter(itemView.resources.getColor(iData.iconTintColor))
            }
        }

        // The value is converted with DensityUtil.dpToPx. A value of 0 leaves the existing padding
        // as it is.
        if (iData.iconPadding > 0f) {
            val pad = DensityUtil.dpToPx(iData.iconPadding)
            iconView.setPadding(pad, pad, pad, pad)
        }

        if (iData.bgPadding > 0f) {
            val pad = DensityUtil.dpToPx(iData.bgPadding)
            iconBgView.setPadding(pad, pad, pad, pad)
        }
        sizeView.text = iData.size
    }
}
