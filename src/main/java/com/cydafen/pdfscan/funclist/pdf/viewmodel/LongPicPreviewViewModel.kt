/*
 * Opens the file in the background, then lists all its pages in [pages]; selectPages can narrow
 * that list. Each page is a key built from the path and the page index, and exportLongPic reads
 * the indexes back from those keys to hand to the long-picture task.
 */
package com.cydafen.pdfscan.funclist.pdf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.common.util.RenameFileRequest
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import com.artifex.mupdf.fitz.PDFDocument
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.funclist.pdf.core.PdfToLongImageTask
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import g.a.a.a.p.pdf.PDFResult
import kotlin.jvm.internal.Ref

/** The long picture preview: the [pages] that go into the picture, all at first, then those picked. */
class LongPicPreviewViewModel : ViewModel() {
    val pages = MutableLiveData<List<PageBean>>()
    var document: PDFDocument? = null
    var pdfPath = ""

    fun initData(path: String) {
        pdfPath = path
        runAsync({ PdfUtils.openDocument(path)!! }, { doc ->
            document = doc
            // Every page at first: a 3-page file gives indexes 0, 1 and 2.
            selectPages((0 until doc.countPages()).toList())
        })
    }

    fun selectPages(indexes: List<Int>) {
        // [pdfPath] must be set first, as initData does, since it goes into every key.
        pages.value = indexes.map { PageBean(PageThumbnailLoader.key(pdfPath, 0, it)) }
    }

    /** Writes the shown pages as one long JPEG; [callback] gets its path, or nothing when that failed. */
    fun exportLongPic(callback: (List<String>) -> Unit) {
        // The picture follows the order and choice of the shown pages, not the whole file.
        val indexes = pages.value.orEmpty().map { PageThumbnailLoader.pageOf(it.path) }
        val task = PdfToLongImageTask(Ref.ObjectRef<String>().apply { element = "" }, pdfPath, indexes, Ref.BooleanRef(),
            Ref.ObjectRef<String>().apply { element = "" }, Ref.IntRef(), object : ResultListener<String> {
                override fun onResult(result: PDFResult<String>) {
                    // A failed result gives the callback an empty list instead of a path.
                    callback(if (result.isSuccess) listOf(result.data!!) else emptyList())
                }
            })
        RenameFileRequest.runInBackground(runnable = task)
    }
}
