/*
 * Shows pages at full screen width, each with a page index counted from 1. It passes no context to
 * BaseAdapter. Nothing in this class assigns pageWidth, pageHeight or pageLoader, so they keep
 * their defaults unless set from outside. bind takes each cell's height from the pageWidth and
 * pageHeight ratio.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ScreenInfo
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.view.PageView

class PDFPageAdapter protected constructor() : BaseAdapter<PageBean, PDFPageAdapter.PDFPageViewHolder>(null) {

    /**
     * The default is 0 until set from outside. bind divides by pageWidth.
     */
    var pageWidth = 0f
    var pageHeight = 0f
    var pageLoader: PageThumbnailLoader? = null

    val context: Context?
        get() = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.pdf_item_layout, parent, false)
        return PDFPageViewHolder(itemView)
    }

    inner class PDFPageViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

        val pageView: PageView = itemView.findViewById(R.id.iv_page_preview)!!
        val pageIndexView: TextView = itemView.findViewById(R.id.txt_page_index)!!

        override fun bind(bean: Any?, position: Int) {
            val pageBean = bean as PageBean?

            val width =  ScreenInfo.getScreenSize().width
            val height = (width * pageHeight / pageWidth).toInt()

            val layoutParams = itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            itemView.layoutParams = layoutParams

            // If no loader is set, the cell is only sized and no image is requested. A null bean
            // passes a null source.
            pageLoader?.load(
                if (pageBean != null) {
                    val url = StringBuffer("null?id=0&page=0")
                    if (!TextUtils.isEmpty(null)) {
                        url.append("&searchNeedle=null")
                    }
                    url.toString()
                } else null,
                pageView,
                width,
                height
            )

            // Positions start at 0, so the shown index is position + 1.
            pageIndexView.text = (position + 1).toString()
        }

    }
}
