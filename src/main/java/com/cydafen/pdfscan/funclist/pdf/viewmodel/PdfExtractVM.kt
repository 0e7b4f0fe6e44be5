package com.cydafen.pdfscan.funclist.pdf.viewmodel

import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils

/** Extracting pages: the picked pages, in the given order, into a new PDF. */
class PdfExtractVM : PdfPrecinctVM() {
    fun extract(order: List<PageBean>, callback: (String) -> Unit) {
        val picked = order.filter { it.isSelected }.map { PageThumbnailLoader.pageOf(it.path) }
        runAsync({ PdfUtils.extract(pdfPath, picked, DirsDefine.createPdfPath(DirsDefine.PDFType.Extra, true)) }, callback)
    }
}
