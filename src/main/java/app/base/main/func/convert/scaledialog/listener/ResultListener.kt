package app.base.main.func.convert.scaledialog.listener

import g.a.a.a.p.pdf.PDFResult

/** The outcome of a PDF job (PdfClient). */
interface ResultListener<T> {
    fun onResult(result: PDFResult<T>)
}
