/*
 * Lists the entries of a PDF outline, each with its title and page number. The deeper an entry's
 * level, the more its title is indented and the smaller its text. bind works out the padding and
 * text size from the entry's level alone.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lib.scan.feature.pdf.model.CatalogBean
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.util.DensityUtil

class PDFCatalogAdapter(context: Context) : BaseAdapter<CatalogBean, PDFCatalogAdapter.PDFPageViewHolder>(context) {

    val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.pdf_catalog_item_layout, parent, false)
        return PDFPageViewHolder(view)
    }

    inner class PDFPageViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

        val catalogNameView: TextView = itemView.findViewById(R.id.tv_catalog_name)!!
        val pageNumView: TextView = itemView.findViewById(R.id.tv_page_num)!!

        override fun bind(bean: Any?, position: Int) {
            val catalogBean = bean as CatalogBean?

            var padding = DensityUtil.dp(8f)
            var size = 16F
            var level = catalogBean?.level ?: 0
            while (level > 1) {
                padding += DensityUtil.dp(20F)
                size-=2f
                level--
            }

            // Nested entries get tighter vertical padding, 5dp instead of 8dp. The right padding
            // stays as the layout set it.
            if ((catalogBean?.level ?: 0) > 1) {
                catalogNameView.setPadding(padding, DensityUtil.dp(5F), catalogNameView.getPaddingRight(), DensityUtil.dp(5F))
            } else {
                catalogNameView.setPadding(padding, DensityUtil.dp(8F), catalogNameView.getPaddingRight(), DensityUtil.dp(8F))
            }
            catalogNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

            catalogNameView.text = catalogBean?.title ?: ""
            // Because a nullable value is turned into a string, a null bean or null pageNum shows
            // the text "null".
            pageNumView.text = (catalogBean?.pageNum).toString()
        }

    }
}
