/*
 * Shows PDF pages one below another at screen width less a margin on each side, as a long-picture
 * preview. The constructor sets up the thumbnail loader, which needs an Activity context, and
 * reads the size of page 0 and the margin once. bind sizes each cell from those values and asks
 * the loader to draw the page's path into it.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ScreenInfo
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import app.lib.scan.feature.pdf.thumbnail.ThumbnailOptions.ThumbnailOptionsBuilder
import com.artifex.mupdf.fitz.PDFDocument
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.view.PageView

class PDFLongPicPageAdapter(context: Context, doc: PDFDocument) : BaseAdapter<PageBean, PDFLongPicPageAdapter.LongPicPageViewHolder>(context) {

    val context: Context

    val document: PDFDocument
    var pageWidth = 0f
    var pageHeight = 0f
    var pageLoader: PageThumbnailLoader? = null
    /**
     * Margin in pixels, read from a dimension resource and applied to both the left and right
     * sides.
     */
    val pageMargin: Int

    init {
        this.context = context
        this.document = doc

        val optionsBuilder = ThumbnailOptionsBuilder()
        optionsBuilder.setRatio(0.15f)
        pageLoader = PageThumbnailLoader(context, document)
        pageLoader?.setup((context as Activity).fragmentManager, optionsBuilder)

        // The document needs at least one page. Every cell uses this page's aspect ratio.
        val page = document.loadPage(0)
        pageWidth = page.bounds.x1 - page.bounds.x0
        pageHeight = page.bounds.y1 - page.bounds.y0
        pageMargin = context.resources.getDimensionPixelOffset(R.dimen.long_picture_preview_content_margin)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_long_pic_preview_layout, parent, false)
        return LongPicPageViewHolder(itemView)
    }

    inner class LongPicPageViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

        val pageView: PageView = itemView.findViewById(R.id.iv_page_preview)!!

        override fun bind(bean: Any?, position: Int) {
            val pageBean = bean as PageBean?

            val width = ScreenInfo.getScreenSize().width - pageMargin * 2
            val height = (width * pageHeight / pageWidth).toInt()

            // Holders are recycled, so the size is set again on every bind.
            val layoutParams = itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            itemView.layoutParams = layoutParams

            pageLoader?.load(
                pageBean?.path,
                pageView,
                width,
                height
            )
        }
    }
}
