package com.cydafen.itextpdf

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
import javax.imageio.ImageIO

/** Writes pictures into a PDF, one picture per page (over Apache PDFBox). */
object PdfImageWriter {

    /**
     * [compress] re-encodes each picture as JPEG at quality 100 - [level] (level 0..100); otherwise
     * JPEG files go in as they are and other pictures losslessly. [progress] gets 0..100 after each picture.
     */
    @JvmStatic
    fun write(images: List<String>, outPath: String, scale: PDFImageScale, compress: Boolean, level: Int,
              progress: ((Int) -> Unit)? = null) {
        PDDocument().use { doc ->
            images.forEachIndexed { i, path ->
                val image = if (compress) {
                    JPEGFactory.createFromImage(doc, ImageIO.read(File(path)), (100 - level).coerceIn(1, 100) / 100f)
                } else {
                    PDImageXObject.createFromFileByContent(File(path), doc)
                }
                val a4 = PDRectangle.A4
                val fit = if (scale == PDFImageScale.FIT_PAGE_WIDTH) a4.width / image.width
                else minOf(a4.width / image.width, a4.height / image.height)
                val w = image.width * fit
                val h = image.height * fit
                val page = PDPage(if (scale == PDFImageScale.FIT_PAGE_WIDTH) PDRectangle(a4.width, h) else a4)
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.drawImage(image, (page.mediaBox.width - w) / 2, (page.mediaBox.height - h) / 2, w, h)
                }
                progress?.invoke((i + 1) * 100 / images.size)
            }
            doc.save(outPath)
        }
    }
}
