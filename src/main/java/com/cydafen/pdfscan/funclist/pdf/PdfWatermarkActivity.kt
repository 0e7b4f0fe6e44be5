/*
 * Shows a PDF's pages with a text watermark drawn over them, then writes a watermarked copy for
 * completing or sharing. MuPDF opens the document off the main thread for the on-screen pages and
 * for each page's size. On save, PDFBox loads the same file, draws one transparent PNG layer over
 * each page and saves it to a new path. The source file is not written. The adapter's
 * watermarkData is the one switch: null means no watermark, and save then does nothing.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.widget.EditText
import app.lib.scan.feature.pdf.PageBean
import app.scan.beanlist.PageThumbnailLoader
import com.artifex.mupdf.fitz.PDFDocument
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.util.ShareUtil
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.PdfWatermarkActivityBinding
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFWatermarkPageAdapter
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import com.health666.converter.R
import g.j.c.f
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.ByteArrayOutputStream
import java.io.File

/** Watermark a PDF: the pages with the text watermark over them; complete or share writes wm_*.pdf with it stamped on every page. */
class PdfWatermarkActivity : BaseActivity() {
    private val binding by lazy { PdfWatermarkActivityBinding.inflate(layoutInflater) }
    private var document: PDFDocument? = null
    private var adapter: PDFWatermarkPageAdapter? = null
    private var pdfPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pdfPath = intent.getStringExtra("extra_pdf_path") ?: ""
        if (pdfPath.isEmpty()) return finish()
        showLoading(getString(R.string.common_processing))
        // The !! makes an unreadable file (null from openDocument) throw inside the job instead of
        // reaching the success lambda. The last lambda closes the screen.
        runAsync({ PdfUtils.openDocument(pdfPath)!! }, { doc ->
            dismissLoading()
            document = doc
            adapter = PDFWatermarkPageAdapter(this, doc).apply {
                (0 until doc.countPages()).forEach { items.add(PageBean(PageThumbnailLoader.key(pdfPath, 0, it))) }
            }
            binding.watermarkRecyclerView.adapter = adapter
        }) { finish() }
        binding.backContainer.setOnClickListener { finish() }
        // The same button adds a watermark when none is set and removes it when one is.
        binding.addWatermarkLayout.setOnClickListener { if (adapter?.watermarkData == null) askText() else setWatermark(null) }
        binding.completeLayout.setOnClickListener {
            save { PDFActivity.openPdf(this, it, false); finish() }
        }
        binding.shareButton.setOnClickListener { save { ShareUtil.shareFile(this, it) } }
    }

    private fun askText() {
        val input = EditText(this)
        CommonDialog.ViewBuilder(this).setTitle(R.string.pdf_add_watermark).setContentView(input)
            .addAction(getString(R.string.common_positive), ActionType.POSITIVE) {
                // Blank text is ignored, and the watermark stays as it was.
                if (input.text.isNotBlank()) setWatermark(WatermarkData(input.text.toString()))
            }
            .addAction(getString(R.string.common_cancel), ActionType.NEGATIVE) {}
            .build().show()
    }

    private fun setWatermark(data: WatermarkData?) {
        adapter?.watermarkData = data
        // Every page draws the watermark, so all cells are redrawn.
        adapter?.notifyDataSetChanged()
        binding.watermarkText.setText(if (data == null) R.string.pdf_add_watermark else R.string.common_remove_watermark)
    }

    /** Stamps the watermark, as drawn on the screen's pages, over every page of a copy of the file. */
    private fun save(callback: (String) -> Unit) {
        // With no watermark or no loaded document, nothing is written and the callback is never
        // called.
        val data = adapter?.watermarkData ?: return
        val doc = document ?: return
        // Read on the main thread before the job starts. It sets how large the text is drawn
        // compared with the screen preview.
        val viewWidth = resources.displayMetrics.widthPixels
        showLoading(getString(R.string.common_processing))
        runAsync({
            val out = DirsDefine.createPdfPath(DirsDefine.PDFType.Watermark, true)
            Loader.loadPDF(File(pdfPath)).use { pdf ->
                pdf.pages.forEachIndexed { i, page ->
                    val bounds = doc.loadPage(i).bounds
                    // The layer is twice the page size from MuPDF bounds. For example, a 595×842
                    // page gives 1190×1684 px. On a 1080 px-wide screen, the scale passed on is
                    // 1190/1080, about 1.10.
                    val width = ((bounds.x1 - bounds.x0) * 2).toInt()
                    val height = ((bounds.y1 - bounds.y0) * 2).toInt()
                    // The canvas is laid out by hand at the bitmap size, because it is never
                    // attached to a window.
                    val layer = SuperCanvas(this).apply { layout(0, 0, width, height) }
                    f.drawWatermarks(this, layer, width, height, width.toFloat() / viewWidth, data)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    layer.draw(Canvas(bitmap))
                    // PNG keeps the transparent areas, so the page content shows through around
                    // the watermark.
                    val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    val image = PDImageXObject.createFromByteArray(pdf, png.toByteArray(), "watermark")
                    val box = page.cropBox
                    // APPEND draws over the existing content. With resetContext true, that
                    // content's graphics state cannot move or clip the image.
                    PDPageContentStream(pdf, page, PDPageContentStream.AppendMode.APPEND, true, true).use {
                        // The layer is stretched to the crop box. MuPDF bounds and PDFBox page i
                        // are matched by index.
                        it.drawImage(image, box.lowerLeftX, box.lowerLeftY, box.width, box.height)
                    }
                }
                File(out).parentFile?.mkdirs()
                pdf.save(out)
            }
            out
        }, {
            dismissLoading()
            // The callback gets the new file's path. Complete opens it and closes the screen, and
            // share sends it.
            callback(it)
        }) { dismissLoading() }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.pageRenderer?.release()
        document?.destroy()
    }

    companion object {
        fun startActivity(context: Context, pdfPath: String) {
            context.startActivity(Intent(context, PdfWatermarkActivity::class.java).putExtra("extra_pdf_path", pdfPath))
        }
    }
}
