package com.cydafen.pdfscan.funclist.pdf.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ScreenInfo
import app.lib.scan.feature.pdf.PageBean
import com.cydafen.pdfscan.funclist.pdf.sticker.StickerItem
import app.scan.beanlist.PageThumbnailLoader
import app.lib.scan.feature.pdf.thumbnail.ThumbnailOptions.ThumbnailOptionsBuilder
import com.artifex.mupdf.fitz.PDFDocument
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.funclist.pdf.view.PdfImgView

/**
 * Full-width list of pages. Each thumbnail has its page's signature placements drawn over it.
 */
class PDFInsertSignAdapter(context: Context, doc: PDFDocument) : BaseAdapter<PageBean, PDFInsertSignAdapter.PDFSignViewHolder>(context) {

    val context: Context

    val document: PDFDocument
    /**
     * The outer key is the adapter position and the inner map keeps its placements in insertion
     * order.
     */
    val pageStickers = HashMap<Int, LinkedHashMap<Int, StickerItem>>()
    var pageWidth = 0f
    var pageHeight = 0f
    var renderer: PageThumbnailLoader? = null
    init {
        this.context = context
        this.document = doc

        val optionsBuilder = ThumbnailOptionsBuilder()
        optionsBuilder.setRatio(0.15f)
        renderer = PageThumbnailLoader(context, document)
        // Needs an Activity context, or the cast throws.
        renderer?.setup((context as Activity).fragmentManager, optionsBuilder)

        // Only page 0 is measured. Its ratio sizes every row, so the document needs at least one
        // page.
        val page = document.loadPage(0)
        pageWidth = page.bounds.x1 - page.bounds.x0
        pageHeight = page.bounds.y1 - page.bounds.y0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.pdf_insert_sign_item_layout, parent, false)
        return PDFSignViewHolder(itemView)
    }

    inner class PDFSignViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

        val pdfImgView: PdfImgView = itemView.findViewById(R.id.pdf_item)

        override fun bind(bean: Any?, position: Int) {
            val pageBean = bean as PageBean?

            val width = ScreenInfo.screenSize().width - DensityUtil.dp(30f)
            // E.g. a 1080px screen at density 3 loses 90px, giving width 990. A 612x792 page then
            // gives a height of 1281.
            val height = (width * pageHeight / pageWidth).toInt()

            val layoutParams = itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            itemView.layoutParams = layoutParams

            renderer?.load(
                pageBean?.path,
                pdfImgView,
                width,
                height
            )

            val placements = pageStickers.get(position)
            // Clearing first stops a recycled view from keeping the previous page's signatures
            // when this page has none.
            pdfImgView.signPlacements.clear()
            if (placements != null) {
                pdfImgView.signPlacements.putAll(placements)
            }
            // Redraws so the placements just copied are shown.
            pdfImgView.invalidate()
        }

    }
}
