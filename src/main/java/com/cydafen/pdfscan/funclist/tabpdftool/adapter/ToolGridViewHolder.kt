/*
 * Binds one tool cell: the name text, the enabled state of its root, and up to two icons. Each
 * icon is an ImageItem drawn as a background image under a foreground image. Views for the first
 * icon are required, while the second pair may be absent from the inflated layout. A resource id
 * of -1 or a padding of zero or less leaves the view unchanged.
 */
package com.cydafen.pdfscan.funclist.tabpdftool.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.tab.tool.item.ImageItem
import app.tab.tool.item.ToolItem
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout
import com.cydafen.commonlib.util.DensityUtil

class ToolGridViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

    /**
     * The !! makes construction throw if the inflated layout lacks any required id.
     */
    val itemRoot: AlphaRelativeLayout = itemView.findViewById(R.id.item_root)!!
    val iconBg: ImageView = itemView.findViewById(R.id.iv_tool_icon_bg)!!
    val iconSrc: ImageView = itemView.findViewById(R.id.iv_tool_icon_src)!!
    val secondIconBg: ImageView? = itemView.findViewById(R.id.iv_tool_icon_bg1)
    val secondIconSrc: ImageView? = itemView.findViewById(R.id.iv_tool_icon_src1)
    val nameText: TextView = itemView.findViewById(R.id.iv_tool_name)!!

    override fun bind(data: Any, position: Int) {
        data as ToolItem
        nameText.text = data.name
        itemRoot.isEnabled = data.isEnable

        // iconList must hold at least one ImageItem, or this index throws. A third or later icon
        // is ignored.
        bindIcon(data.iconList[0], iconBg, iconSrc)
        if (data.iconList.size >= 2) {
            bindIcon(data.iconList[1], secondIconBg, secondIconSrc)
        }

        // Text auto-sizing is applied again on every bind.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(nameText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }

    fun bindIcon(icon: ImageItem, bg: ImageView?, src: ImageView?) {
        // Nothing is cleared when an id is -1 or a padding is unset, so a recycled view keeps
        // whatever an earlier bind set.
        if (icon.drawableBgId != -1 && bg != null) {
            bg.setImageResource(icon.drawableBgId)
        }
        if (icon.bgPaddingDp > 0f && bg != null) {
            // The dp value is converted to pixels, and that pixel count is then used on all four
            // sides.
            val padding = DensityUtil.dpToPx(icon.bgPaddingDp)
            bg.setPadding(padding, padding, padding,  padding)
        }

        if (icon.drawableIconId != -1) {
            src?.setImageResource(icon.drawableIconId)
            // A color filter is applied only when an icon drawable is also set.
            if (icon.colorFilterId != -1) {
                val colorFilter = itemView.context.resources.getColor(icon.colorFilterId)
                src?.setColorFilter(colorFilter)
            }
        }

        if (icon.iconPaddingDp > 0f && src != null) {
            val padding = DensityUtil.dpToPx(icon.iconPaddingDp)
            src.setPadding(padding, padding, padding,  padding)
        }
    }
}
