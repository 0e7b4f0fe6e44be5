package com.cydafen.pdfscan.funclist.pdf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import com.artifex.mupdf.fitz.PDFDocument
import com.cydafen.commonlib.DirsDefine
import com.cydafen.itextpdf.PDFImageScale
import com.cydafen.itextpdf.PdfImageWriter
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import java.io.File

/**
 * Page adjusting: [pages] of [document] are picked, deleted and added to; complete writes the
 * pages in the order the screen shows them into a new PDF.
 */
class PdfAdjustVM : ViewModel() {
    var document: PDFDocument? = null
    /** The file [document] was opened from: the original, or a copy with added pages. */
    private var docPath = ""
    private var docId = 0
    val pages = ArrayList<PageBean>()
    val allSelected = MutableLiveData(false)
    val pagesChanged = MutableLiveData(false)

    fun initData(path: String, callback: (PDFDocument, List<PageBean>) -> Unit) {
        runAsync({
            val doc = open(path)
            pages.clear()
            (0 until doc.countPages()).forEach { pages.add(PageBean(key(it))) }
            doc
        }, { callback(it, pages) })
    }

    private fun open(path: String): PDFDocument {
        val doc = PdfUtils.openDocument(path)!!
        document = doc
        docPath = path
        docId++
        return doc
    }

    private fun key(page: Int) = PageThumbnailLoader.key(docPath, docId, page)

    fun getSelectedItems() = pages.filter { it.isSelected }

    fun deleteSelectedPage() {
        pages.removeAll { it.isSelected }
        allSelected.value = false
    }

    /** Appends the pictures as pages, each fitted into an A4 page, after [items], the pages in the order the screen shows them. */
    fun addPage(pictures: List<PictureBean>, items: List<PageBean>, callback: (PDFDocument, List<PageBean>) -> Unit) {
        val old = items.map { PageThumbnailLoader.pageOf(it.path) to it.isSelected }
        runAsync({
            val count = document?.countPages() ?: 0
            val images = File(DirsDefine.cacheTempDirPath, "adjust_images_${System.currentTimeMillis()}.pdf").path
            PdfImageWriter.write(pictures.map { it.path }, images, PDFImageScale.FIT_PAGE_WIDTH_AND_HEIGHT, false, 0)
            val merged = PdfUtils.merge(listOf(docPath, images), File(DirsDefine.cacheTempDirPath, "adjust_${System.currentTimeMillis()}.pdf").path)
            document?.destroy()
            val doc = open(merged)
            pages.clear()
            old.forEach { (page, selected) -> pages.add(PageBean(key(page)).apply { isSelected = selected }) }
            (count until doc.countPages()).forEach { pages.add(PageBean(key(it))) }
            doc
        }, { callback(it, pages) })
    }

    /** Writes [items]' pages, in their order, to a new PDF and gives its path. */
    fun complete(items: List<PageBean>, callback: (String) -> Unit) {
        runAsync({
            PdfUtils.extract(docPath, items.map { PageThumbnailLoader.pageOf(it.path) }, DirsDefine.createPdfPath(DirsDefine.PDFType.Adjust, true))
        }, callback)
    }
}
