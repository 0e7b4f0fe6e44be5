/*
 * Turns the view model's load result into a two-argument function that fills the fragment's page
 * grid.
 */
package com.cydafen.pdfscan.funclist.pdf

import com.artifex.mupdf.fitz.PDFDocument
import app.lib.scan.feature.pdf.PageBean

class PdfPrecinctInitDataCallback(val fragment: PdfPrecinctFragment) :
    Function2<PDFDocument, List<PageBean>, Unit> {
    override fun invoke(document: PDFDocument, pages: List<PageBean>) {
        PdfPrecinctFragment.setupAdapter(fragment, document, pages)
    }
}
