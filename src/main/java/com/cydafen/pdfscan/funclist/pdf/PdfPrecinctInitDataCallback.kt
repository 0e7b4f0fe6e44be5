package com.cydafen.pdfscan.funclist.pdf

import com.artifex.mupdf.fitz.PDFDocument
import app.tools.scan.features.pdf.PdfPageItem

/**
 * This passes the loaded document and its page list to the fragment's grid setup.
 */
class PdfPrecinctInitDataCallback(val fragment: PdfPrecinctFragment) :
    Function2<PDFDocument, List<PdfPageItem>, Unit> {
    override fun invoke(document: PDFDocument, pages: List<PdfPageItem>) {
        PdfPrecinctFragment.setupAdapter(fragment, document, pages)
    }
}
