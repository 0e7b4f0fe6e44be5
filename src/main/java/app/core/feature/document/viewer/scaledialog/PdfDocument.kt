package app.core.feature.document.viewer.scaledialog

import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.Quad

/**
 * The viewer's document: the file opened through MuPDF, for password check, outline, search and
 * save while PDFView shows the pages.
 */
class PdfDocument(val path: String) {
    val pdfDocument = Document.openDocument(path) as PDFDocument

    /** True when the file needs a password that [password] does not open. */
    fun isLocked(password: String?) =
        pdfDocument.needsPassword() && !pdfDocument.authenticatePassword(password ?: "")

    /** The hits of [keyword] on [page], each line of a hit as a quad scaled to a page shown [width] x [height]. */
    fun search(page: Int, keyword: String, width: Int, height: Int): List<Quad> {
        val p = pdfDocument.loadPage(page)
        try {
            val b = p.bounds
            val sx = width / (b.x1 - b.x0)
            val sy = height / (b.y1 - b.y0)
            return p.search(keyword).flatMap { it.asList() }.map {
                Quad(it.ul_x * sx, it.ul_y * sy, it.ur_x * sx, it.ur_y * sy, it.ll_x * sx, it.ll_y * sy, it.lr_x * sx, it.lr_y * sy)
            }
        } finally {
            p.destroy()
        }
    }

    fun close() = pdfDocument.destroy()
}
