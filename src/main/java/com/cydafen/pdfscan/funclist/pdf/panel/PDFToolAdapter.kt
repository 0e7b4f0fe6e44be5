/*
 * Builds each tool cell in code as one TextView, with the icon drawn above the label and tinted by
 * the tool's colour.
 */
package com.cydafen.pdfscan.funclist.pdf.panel

import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.document.viewer.toolpanel.item.ToolItem
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.util.DensityUtil

/** The viewer's tool panel grid: each tool as its tinted icon over its label. */
class PDFToolAdapter(context: Context) : BaseAdapter<ToolItem, PDFToolAdapter.ToolViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No layout is inflated. The TextView is the whole cell, so bind only has to set text and
        // icon.
        val view = TextView(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            textSize = 12f
            val padding = DensityUtil.dp(10f)
            setPadding(0, padding, 0, padding)
        }
        return ToolViewHolder(view)
    }

    class ToolViewHolder(private val view: TextView) : BaseAdapter.BaseViewHolder(view) {
        override fun bind(data: Any, position: Int) {
            data as ToolItem
            view.text = data.label
            // mutate gives this cell its own drawable. Tinting one cell then does not change other
            // users of the same icon resource.
            val icon = view.context.getDrawable(data.iconRes)?.mutate()
            // SRC_IN keeps only the icon's shape and fills it with the tool's colour.
            icon?.setColorFilter(view.context.getColor(data.colorRes), PorterDuff.Mode.SRC_IN)
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        }
    }
}
