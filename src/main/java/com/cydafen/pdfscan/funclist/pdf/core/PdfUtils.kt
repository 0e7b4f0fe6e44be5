package com.cydafen.pdfscan.funclist.pdf.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.base.main.func.convert.scaledialog.listener.ProgressListener
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.cydafen.commonlib.DirsDefine
import com.cydafen.itextpdf.PDFImageScale
import com.cydafen.itextpdf.PdfImageWriter
import g.a.a.a.p.pdf.PDFOptions
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.FileOutputStream

/**
 * The app's PDF jobs. Documents are opened, rendered and saved through MuPDF (fitz); pages are
 * copied between files (merge, extract, reorder) with PDFBox. Jobs report 0..100 to the progress
 * listener.
 */
object PdfUtils {
    /** Pages are rendered at this many pixels per PDF point for pictures. */
    private const val RENDER_SCALE = 2f
    private var progressListener: ProgressListener? = null

    fun setProgressListener(listener: ProgressListener) {
        progressListener = listener
    }

    private fun progress(done: Int, total: Int) = progressListener?.onProgress(done * 100 / maxOf(total, 1))

    /** Null when the file cannot be read as a PDF. A password-protected one opens locked: check needsPassword(). */
    fun openDocument(path: String): PDFDocument? =
        try {
            Document.openDocument(path) as PDFDocument
        } catch (e: RuntimeException) {
            null
        }

    /** 0 for a file that cannot be read or opens only with a password. */
    fun getPageCount(path: String): Int =
        openDocument(path)?.let { doc -> (if (doc.needsPassword()) 0 else doc.countPages()).also { doc.destroy() } } ?: 0

    /** True when the file opens only with a password (the viewer asks for it). */
    fun isLocked(path: String): Boolean = openDocument(path)?.let { doc -> doc.needsPassword().also { doc.destroy() } } ?: false

    /** Writes [doc] to [path] with the MuPDF write options of [options] (compression, encryption). */
    fun save(doc: PDFDocument, path: String, options: PDFOptions) {
        File(path).parentFile?.mkdirs()
        doc.save(path, options.toString())
    }

    /** Writes the file over itself, opened only with [password] from now on. */
    fun encrypt(path: String, password: String) {
        val doc = openDocument(path) ?: return
        val tmp = File("$path.tmp")
        try {
            save(doc, tmp.path, PDFOptions(password))
        } finally {
            doc.destroy()
        }
        tmp.renameTo(File(path))
    }

    fun imagesToPdf(images: List<String>, outPath: String, scale: PDFImageScale, compress: Boolean, level: Int) {
        File(outPath).parentFile?.mkdirs()
        PdfImageWriter.write(images, outPath, scale, compress, level) { progressListener?.onProgress(it) }
    }

    /** One JPEG per page (all pages, or the 0-based [pages]), in a new folder of the temp dir. */
    fun pdfToImages(path: String, pages: List<Int>?): ArrayList<String> {
        val doc = openDocument(path) ?: return arrayListOf()
        val dir = File(DirsDefine.cacheTempDirPath, "pdf2pic_${System.currentTimeMillis()}").apply { mkdirs() }
        val indexes = pages ?: (0 until doc.countPages()).toList()
        val images = ArrayList<String>()
        try {
            indexes.forEachIndexed { i, page ->
                val bitmap = AndroidDrawDevice.drawPage(doc.loadPage(page), Matrix(RENDER_SCALE))
                images.add(writeJpeg(bitmap, File(dir, "${page + 1}.jpg")))
                bitmap.recycle()
                progress(i + 1, indexes.size)
            }
        } finally {
            doc.destroy()
        }
        return images
    }

    /** The pages at [selectedIndexes] (all when empty) one below the other in one JPEG; its path. */
    fun pdfToLongImage(path: String, selectedIndexes: List<Int>): String {
        val doc = openDocument(path) ?: return ""
        try {
            val indexes = selectedIndexes.ifEmpty { (0 until doc.countPages()).toList() }
            val pages = indexes.map { doc.loadPage(it) }
            val width = pages.maxOf { it.bounds.x1 - it.bounds.x0 }
            val heights = pages.map { (it.bounds.y1 - it.bounds.y0) * width / (it.bounds.x1 - it.bounds.x0) }
            val long = Bitmap.createBitmap((width * RENDER_SCALE).toInt(), (heights.sum() * RENDER_SCALE).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(long)
            canvas.drawColor(Color.WHITE)
            var top = 0f
            pages.forEachIndexed { i, page ->
                val scale = width * RENDER_SCALE / (page.bounds.x1 - page.bounds.x0)
                val bitmap = AndroidDrawDevice.drawPage(page, Matrix(scale))
                canvas.drawBitmap(bitmap, 0f, top, null)
                top += heights[i] * RENDER_SCALE
                bitmap.recycle()
                progress(i + 1, pages.size)
            }
            val out = File(DirsDefine.cacheTempDirPath, "long_${System.currentTimeMillis()}.jpg")
            return writeJpeg(long, out).also { long.recycle() }
        } finally {
            doc.destroy()
        }
    }

    /** All pages of [paths] in order into one new PDF; its path. */
    fun merge(paths: List<String>, out: String = DirsDefine.createPdfPath(DirsDefine.PDFType.Merge, true)): String {
        PDDocument().use { merged ->
            val sources = ArrayList<PDDocument>()
            try {
                paths.forEach { sources.add(Loader.loadPDF(File(it))) }
                sources.forEachIndexed { i, src ->
                    src.pages.forEach { merged.importPage(it) }
                    progress(i + 1, paths.size)
                }
                File(out).parentFile?.mkdirs()
                merged.save(out)
            } finally {
                sources.forEach { it.close() }
            }
        }
        return out
    }

    /** A new PDF at [outPath] of the 0-based [pages] of [path], in that order. */
    fun extract(path: String, pages: List<Int>, outPath: String): String {
        Loader.loadPDF(File(path)).use { src ->
            PDDocument().use { out ->
                pages.forEach { out.importPage(src.getPage(it)) }
                File(outPath).parentFile?.mkdirs()
                out.save(outPath)
            }
        }
        return outPath
    }

    private fun writeJpeg(bitmap: Bitmap, file: File): String {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
