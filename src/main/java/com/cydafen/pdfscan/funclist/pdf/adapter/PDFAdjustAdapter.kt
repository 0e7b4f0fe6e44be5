/*
 * Shows the pages of a PDF as a grid of cells, each with a thumbnail, a selection checkbox and a
 * page number counted from 1. The constructor sets up a PageThumbnailLoader and reads the size of
 * the first page once. Every cell takes its aspect ratio from that size, so pages of other sizes
 * are drawn into cells shaped like page 0. Selection is stored in each PageBean's isSelected flag,
 * and bind only reads it into the checkbox.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ScreenInfo
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import app.lib.scan.feature.pdf.thumbnail.ThumbnailOptions.ThumbnailOptionsBuilder
import com.artifex.mupdf.fitz.PDFDocument
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.help.AdjustPDFDecoration
import com.cydafen.pdfscan.funclist.pdf.view.PageView

class PDFAdjustAdapter(context: Context, doc: PDFDocument, columnCount: Int) : BaseAdapter<PageBean, PDFAdjustAdapter.PDFAdjustViewHolder>(context) {

    val context: Context

    var document: PDFDocument
    /**
     * bind divides the screen width by this value, so it must be greater than zero.
     */
    val columnCount: Int
    /**
     * Size of page 0 in document units. Only init sets pageWidth and pageHeight, so setPDF leaves
     * them unchanged.
     */
    var pageWidth = 0f
    var pageHeight = 0f
    var pageLoader: PageThumbnailLoader? = null

    init {
        this.context = context
        this.document = doc
        this.columnCount = columnCount

        val optionsBuilder = ThumbnailOptionsBuilder()
        optionsBuilder.setRatio(0.15f)
        pageLoader = PageThumbnailLoader(this.context, document)
        // The context must be an Activity, or this cast throws.
        pageLoader?.setup((context as Activity).fragmentManager, optionsBuilder)

        // The document needs at least one page. The page is destroyed as soon as its bounds have
        // been read.
        var page = document.loadPage(0)
        pageWidth = page.bounds.x1 - page.bounds.x0
        pageHeight = page.bounds.y1 - page.bounds.y0
        page.destroy()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.pdf_adjust_item_layout, parent, false)
        return PDFAdjustViewHolder(itemView)
    }

    /**
     * Rewrites the flag on every item and then rebinds all rows, so each checkbox is redrawn from
     * its flag.
     */
    fun setAllSelected(select: Boolean) {
        mData.forEach {
            it.isSelected = select
        }

        notifyDataSetChanged()
    }

    /** Shows the pages of [doc] from now on (pages were added to the file). */
    fun setPDF(doc: PDFDocument) {
        // Only the document reference changes here. Cell sizes keep the old page-0 ratio, and
        // nothing is rebound until the caller asks for it.
        document = doc
        pageLoader?.document = doc
    }

    /**
     * Hands the work to the loader and does nothing if no loader is set.
     */
    fun reloadPages(){
        pageLoader?.setSelectAll(true)
        pageLoader?.reload()
    }

    inner class PDFAdjustViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

        val pageView: PageView = itemView.findViewById(R.id.iv_pdf_content)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_selected)!!
        val pageIndexView: TextView = itemView.findViewById(R.id.tv_page_index)!!

        override fun bind(bean: Any?, position: Int) {
            val pageBean = bean as PageBean?

            // Screen width minus the gaps around the columns, shared evenly between the columns
            val width = (ScreenInfo.getScreenSize().width - AdjustPDFDecoration.spacing * (columnCount + 1)) / columnCount
            // For example, a 340 px wide cell and a 612 x 792 page give 340 * 792 / 612 = 440 px.
            val height = (width * pageHeight / pageWidth).toInt()

            // Holders are recycled across positions, so the size is set again on every bind.
            var layoutParams = itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            itemView.layoutParams = layoutParams

            pageLoader?.load(
                pageBean?.path,
                pageView,
                width,
                height
            )

            // A null bean shows the checkbox unchecked.
            checkBox.isChecked = pageBean?.isSelected ?: false

            pageIndexView.text = (position + 1).toString()
        }

    }
}
