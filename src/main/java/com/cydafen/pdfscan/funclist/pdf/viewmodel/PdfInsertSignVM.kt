/*
 * Loads the saved signature list at once and opens the file in the background, handing out one
 * page entry per page. Adding or removing a signature rewrites the JSON list and posts it to
 * [signList]. savePdf reopens the file with PDFBox, draws each page's signature images over that
 * page's content, and saves the result under a new path in the converted or temporary folder.
 */
package com.cydafen.pdfscan.funclist.pdf.viewmodel

import android.graphics.Bitmap
import android.util.Size
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.BeanListType
import app.scan.beanlist.PageThumbnailLoader
import com.artifex.mupdf.fitz.PDFDocument
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.pdf.sticker.StickerItem
import com.google.gson.Gson
import g.a.a.a.p.sign.SignImageBean
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Signing a PDF: the pages, the saved signature pictures (kept as PNGs in the signature folder,
 * listed in a JSON file there) and the writing of the placed signatures into a new PDF.
 */
class PdfInsertSignVM : BaseViewModel() {
    /** The "page / pages" indicator. */
    @JvmField val signatureName = ObservableField<String>()
    val signList = MutableLiveData<List<SignImageBean>>()
    private var pdfPath = ""

    fun initData(path: String, callback: (PDFDocument, List<PageBean>) -> Unit) {
        pdfPath = path
        // Read straight away on the calling thread, before the document is open.
        signList.value = signs()
        runAsync({ PdfUtils.openDocument(path)!! }, { doc ->
            callback(doc, (0 until doc.countPages()).map { PageBean(PageThumbnailLoader.key(path, 0, it)) })
        })
    }

    fun addSign(bitmap: Bitmap, callback: () -> Unit) {
        signList.value = storeSign(bitmap)
        callback()
    }

    fun removeSign(position: Int, callback: () -> Unit) {
        val list = signs().toMutableList()
        // removeAt returns the removed entry, whose PNG is deleted before the shortened list is
        // written; [position] must lie within the list.
        File(list.removeAt(position).path).delete()
        signList.value = keep(list)
        callback()
    }

    /**
     * Stamps each page's stickers into a copy of the file. Sticker places are in the page views'
     * pixels, every page view being [viewSize]; [callback] gets the new file, or null.
     */
    fun savePdf(pageStickers: Map<Int, Map<Int, StickerItem>>, viewSize: Size, forShare: Boolean, callback: (String?) -> Unit) {
        // Chosen before the background work starts, so the callback gets this path.
        val out = DirsDefine.createPdfPath(if (forShare) DirsDefine.PDFType.Temp else DirsDefine.PDFType.Convert, true)
        runAsync({
            Loader.loadPDF(File(pdfPath)).use { doc ->
                pageStickers.forEach { (index, stickers) ->
                    val page = doc.getPage(index)
                    val box = page.cropBox
                    // Scale from view pixels to PDF units on each axis: a 595-unit-wide crop box
                    // shown 1190 pixels wide gives 0.5.
                    val sx = box.width / viewSize.width
                    val sy = box.height / viewSize.height
                    // Append mode keeps the page's own content and draws the images over it; the
                    // last true resets the graphics state first, so the page's own transforms do
                    // not move them.
                    PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true).use { stream ->
                        stickers.values.forEach { sticker ->
                            val png = ByteArrayOutputStream().also { sticker.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                            val image = PDImageXObject.createFromByteArray(doc, png.toByteArray(), "sign")
                            val r = sticker.dstRect
                            // PDF y grows upwards from the lower left while view y grows
                            // downwards, so the bottom edge is measured down from the top of the
                            // box: with sy 0.5, a sticker bottom at 400 pixels lands 200 units
                            // below upperRightY.
                            stream.drawImage(image, box.lowerLeftX + r.left * sx, box.upperRightY - r.bottom * sy, r.width() * sx, r.height() * sy)
                        }
                    }
                }
                // Creates the output folder if it is missing, before the save.
                File(out).parentFile?.mkdirs()
                doc.save(out)
            }
            out
        }, callback) { callback(null) }
    }

    companion object {
        private val listFile get() = File(DirsDefine.signImageDirPath, "sign_list.json")

        /**
         * A missing list file means no signatures have been saved yet.
         */
        fun signs(): List<SignImageBean> = if (listFile.exists()) Gson().fromJson(listFile.readText(), BeanListType().type) else emptyList()

        private fun keep(list: List<SignImageBean>) = list.also { listFile.writeText(Gson().toJson(ArrayList(it))) }

        /** Saves [bitmap] with the signatures; gives the new list. */
        fun storeSign(bitmap: Bitmap): List<SignImageBean> {
            // Time-stamped names give each saved signature its own file.
            val file = File(DirsDefine.signImageDirPath, "sign_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Reads the current list from disk, adds the new entry last, writes it back and
            // returns the written list.
            return keep(signs() + SignImageBean(file.path))
        }
    }
}
