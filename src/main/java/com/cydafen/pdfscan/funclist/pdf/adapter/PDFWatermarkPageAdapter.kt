/*
 * Lays out the pages of a PDF document as a RecyclerView list. Each item is as wide as the screen,
 * and its height comes from the first page's proportions. A page thumbnail loads into a PageView,
 * with a SuperCanvas stacked on top. The constructor sets up the thumbnail loader once and reads
 * page 0's bounds once. Every bind reuses those sizes, so all pages share the first page's aspect
 * ratio. The shared watermarkData field decides, on each bind, whether f.drawWatermarks or
 * f.clearWatermarks gets the canvas.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import app.lib.scan.feature.pdf.thumbnail.ThumbnailOptions.ThumbnailOptionsBuilder
import app.util2.ScreenInfo
import g.j.c.f
import com.artifex.mupdf.fitz.PDFDocument
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.view.PageView
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData

class PDFWatermarkPageAdapter(context: Context, val document: PDFDocument) :
    BaseAdapter<PageBean, PDFWatermarkPageAdapter.PDFWatermarkViewHolder>(context) {

    var pageRenderer: PageThumbnailLoader? = null
    var pageWidth: Float = 0f
    var pageHeight: Float = 0f

    var watermarkData: WatermarkData? = null
    var context = context

    init {
        val options = ThumbnailOptionsBuilder()
        options.setRatio(0.15f)
        pageRenderer = PageThumbnailLoader(this.context, document)
        // The context must be an Activity, since the cast throws otherwise.
        pageRenderer?.setup((this.context as Activity).fragmentManager, options)
        // The document needs at least one page, because only page 0 is measured.
        document.loadPage(0).let {
            // Width and height are bound differences. For example, a 595 by 842 page gives a ratio
            // used for every item.
            pageWidth = it.bounds.x1 - it.bounds.x0
            pageHeight = it.bounds.y1 - it.bounds.y0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.pdf_watermark_item_layout, parent, false)
        return PDFWatermarkViewHolder(view)
    }

    inner class PDFWatermarkViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var pageView: PageView = itemView.findViewById(R.id.iv_pdf_content)!!
        var watermarkCanvas = itemView.findViewById<SuperCanvas>(R.id.sc_watermark)!!

        override fun bindData(data: Any?, position: Int) {
            val pageItem = data as PageBean?
            // Items fill the screen width and keep the first page's aspect ratio
            val viewWidth = ScreenInfo.getScreenSize().width
            // For example, a screen 1080 wide with that 595 by 842 page gives 1080 * 842 / 595 =
            // 1528.3, truncated to 1528.
            val viewHeight = (viewWidth * pageHeight / pageWidth).toInt()
            var params = itemView.layoutParams
            params.width = viewWidth
            params.height = viewHeight
            itemView.layoutParams = params

            // A null pageItem passes a null path to the loader.
            pageRenderer?.load(pageItem?.path, pageView, viewWidth, viewHeight)

            watermarkData?.let {
                // Scale is reset to 1 to match the factor 1f passed to drawWatermarks.
                watermarkCanvas.scale = 1f
                watermarkCanvas.setWatermarkData(it)
                f.drawWatermarks(
                    itemView.context,
                    watermarkCanvas,
                    viewWidth,
                    viewHeight,
                    1f,
                    it
                )
            } ?: run {
                // This branch still runs on every bind, because recycled item views may have been
                // bound earlier while watermark data was set.
                f.clearWatermarks(watermarkCanvas)
            }
        }
    }
}
