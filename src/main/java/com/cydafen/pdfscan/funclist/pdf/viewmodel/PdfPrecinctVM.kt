/*
 * Keeps every page of the file in [pages] and the picked ones in [items], in the order they were
 * picked, with each page's isSelected flag agreeing; [selectAll] is true while every page is
 * picked. toggle and toggleAll keep the three in step.
 */
package com.cydafen.pdfscan.funclist.pdf.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import com.artifex.mupdf.fitz.PDFDocument
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils

/** Picking pages of a file: [pages] all of them, [items] the picked ones. */
open class PdfPrecinctVM : BaseViewModel() {
    @JvmField val items = ObservableArrayList<PageBean>()
    @JvmField val selectAll = ObservableBoolean(false)
    val pages = ArrayList<PageBean>()
    var document: PDFDocument? = null
    var pdfPath = ""

    fun initData(path: String, callback: (PDFDocument, List<PageBean>) -> Unit) {
        pdfPath = path
        runAsync({ PdfUtils.openDocument(path)!! }, { doc ->
            document = doc
            pages.clear()
            // Emptied along with [pages], so a reopened file starts with nothing picked.
            items.clear()
            (0 until doc.countPages()).forEach { pages.add(PageBean(PageThumbnailLoader.key(path, 0, it))) }
            callback(doc, pages)
        })
    }

    fun toggle(page: PageBean) {
        page.isSelected = !page.isSelected
        if (page.isSelected) items.add(page) else items.remove(page)
        // Compares counts, so picking all 4 pages of a 4-page file one by one sets it true.
        selectAll.set(items.size == pages.size)
    }

    fun toggleAll() {
        // Flips the whole state: when every page is picked this clears them all, otherwise it
        // picks them all.
        val all = !selectAll.get()
        pages.forEach { it.isSelected = all }
        items.clear()
        if (all) items.addAll(pages)
        selectAll.set(all)
    }

    /** The picked pages' 0-based indexes, in file order. */
    fun selectedIndexes() = pages.filter { it.isSelected }.map { PageThumbnailLoader.pageOf(it.path) }
}
