/*
 * Fills one cell of the rights grid from a VipRightsItem: name, description, icon, background,
 * tint and padding. An id of -1 or a padding of zero or less leaves that part of the view as it
 * already is.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.util.DensityUtil
import vippay.ui.VipRightsItem

class VipRightsGridViewHolder(view: View) : BaseAdapter.BaseViewHolder(view) {
    /**
     * These lookups run once, when the holder is built, and !! throws at once if the layout lacks
     * any of these views.
     */
    val iconView: ImageView = view.findViewById(R.id.iv_scan_icon)!!
    val iconBgView: ImageView = view.findViewById(R.id.iv_scan_icon_bg)!!
    val nameText: TextView = view.findViewById(R.id.tv_scan_name)!!
    val sizeText: TextView = view.findViewById(R.id.tv_item_size)!!

    override fun bind(data: Any, pos: Int) {
        val item = data as VipRightsItem
        this.nameText.text = item.name

        // An id of -1 marks no resource, so the background image keeps whatever it already shows.
        if (item.drawableBgId != -1) this.iconBgView.setImageResource(item.drawableBgId)

        if (item.drawableIconId != -1) {
            this.iconView.setImageResource(item.drawableIconId)
            // The tint is applied only when an icon was set as well.
            if (item.colorFilterId != -1)
                this.iconView.setColorFilter(this.itemView.resources.getColor(item.colorFilterId))
        }
        // The dp value is converted to pixels and applied to all four sides.
        if (item.iconPaddingDp > 0) {
            val p = DensityUtil.dp2px(item.iconPaddingDp)
            this.iconView.setPadding(p,p,p,p)
        }

        // The background has its own padding, which is applied under the same rule.
        if (item.bgPaddingDp > 0) {
            val p = DensityUtil.dp2px(item.bgPaddingDp)
            this.iconBgView.setPadding(p,p,p,p)
        }

        this.sizeText.text = item.size
    }
}
