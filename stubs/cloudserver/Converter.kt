// Stands in for the cloud server's document conversion: Apache PDFBox reads, writes and renders PDF, Apache POI
// reads and writes Word, Excel and PowerPoint; the text and pictures of each page are carried into the target.
// CAD drawings and other formats no served package handles fail, and the query reports the failure.
package cloudserver

import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.sl.usermodel.PictureData
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.util.Units
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFPictureShape
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph
import org.apache.poi.xwpf.usermodel.XWPFTable
import java.awt.Color
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

internal object Converter {
    class Page(val lines: MutableList<String> = mutableListOf(), val images: MutableList<ByteArray> = mutableListOf())

    private class Pic(val png: ByteArray, val w: Int, val h: Int)

    private val IMAGES = setOf("jpg", "jpeg", "png")
    private const val SIZE = 11f
    private const val MARGIN = 50f

    fun convert(src: File, ext: String, target: String, out: File, progress: (Int) -> Unit) {
        if (target in IMAGES) {
            val pdf = if (ext == "pdf") src else File(out.path + ".pdf").also { write(read(src, ext), "pdf", it) }
            progress(50)
            render(pdf, target, out)
            return
        }
        val pages = read(src, ext)
        progress(50)
        write(pages, target, out)
    }

    private fun read(f: File, ext: String): List<Page> = when (ext) {
        "pdf" -> Loader.loadPDF(f).use { d ->
            val s = PDFTextStripper()
            (1..d.numberOfPages).map { n ->
                s.startPage = n
                s.endPage = n
                val res = d.getPage(n - 1).resources
                Page(s.getText(d).lines().filter { it.isNotBlank() }.toMutableList(),
                    res.xObjectNames.mapNotNull { runCatching { (res.getXObject(it) as? PDImageXObject)?.image?.let(::png) }.getOrNull() }.toMutableList())
            }
        }
        "docx" -> XWPFDocument(f.inputStream()).use { d ->
            listOf(Page(d.bodyElements.flatMap { e ->
                when (e) {
                    is XWPFParagraph -> listOf(e.text)
                    is XWPFTable -> e.rows.map { r -> r.tableCells.joinToString("\t") { it.text } }
                    else -> emptyList()
                }
            }.toMutableList(), d.allPictures.map { it.data }.toMutableList()))
        }
        "xlsx", "xls" -> WorkbookFactory.create(f, null, true).use { wb ->
            val fmt = DataFormatter()
            wb.map { sh -> Page(sh.map { row -> row.joinToString("\t") { fmt.formatCellValue(it) } }.toMutableList()) }
                .ifEmpty { listOf(Page()) }.also { pages -> wb.allPictures.forEach { pages[0].images += it.data } }
        }
        "pptx" -> XMLSlideShow(f.inputStream()).use { s ->
            s.slides.map { sl ->
                Page().apply {
                    sl.shapes.forEach { sh ->
                        if (sh is XSLFTextShape) sh.textParagraphs.forEach { lines += it.text }
                        if (sh is XSLFPictureShape) images += sh.pictureData.data
                    }
                }
            }
        }
        "txt" -> listOf(Page(f.readLines().toMutableList()))
        "html", "htm" -> listOf(html(f.readText()) { null })
        "epub" -> ZipFile(f).use { z ->
            z.entries().toList().filter { it.name.endsWith("html") && !it.name.endsWith("nav.xhtml") }.sortedBy { it.name }.map { e ->
                html(z.getInputStream(e).reader().readText()) { src -> z.entries().toList().find { it.name.endsWith(src.substringAfterLast('/')) }?.let { z.getInputStream(it).readBytes() } }
            }
        }
        in IMAGES -> listOf(Page(images = mutableListOf(f.readBytes())))
        else -> throw IllegalArgumentException("files of type .$ext cannot be converted")
    }

    private fun html(text: String, image: (String) -> ByteArray?): Page {
        val images = Regex("<img[^>]*src=\"([^\"]+)\"").findAll(text).mapNotNull { m ->
            val src = m.groupValues[1]
            if (src.startsWith("data:")) Base64.getDecoder().decode(src.substringAfter("base64,")) else image(src)
        }
        val plain = text.replace(Regex("(?is)<(script|style|head)\\b.*?</\\1>"), "")
            .replace(Regex("(?i)<br\\s*/?>|</(p|div|h\\d|li|tr)>"), "\n").replace(Regex("<[^>]*>"), "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")
        return Page(plain.lines().map { it.trim() }.filter { it.isNotEmpty() }.toMutableList(), images.toMutableList())
    }

    private fun write(pages: List<Page>, target: String, out: File) {
        when (target) {
            "pdf" -> PDDocument().use { d ->
                val font = File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").takeIf { it.isFile }?.let { PDType0Font.load(d, it) }
                    ?: PDType1Font(Standard14Fonts.FontName.HELVETICA)
                val top = PDRectangle.A4.height - MARGIN
                val width = PDRectangle.A4.width - 2 * MARGIN
                pages.forEach { p ->
                    var cs = PDPageContentStream(d, PDPage(PDRectangle.A4).also { d.addPage(it) })
                    var y = top
                    fun room(h: Float) {
                        if (y - h >= MARGIN) return
                        cs.close()
                        cs = PDPageContentStream(d, PDPage(PDRectangle.A4).also { d.addPage(it) })
                        y = top
                    }
                    p.lines.flatMap { wrap(encodable(it.replace("\t", "    "), font), font, width) }.forEach { line ->
                        room(SIZE * 1.4f)
                        y -= SIZE * 1.4f
                        cs.beginText()
                        cs.setFont(font, SIZE)
                        cs.newLineAtOffset(MARGIN, y)
                        cs.showText(line)
                        cs.endText()
                    }
                    p.images.mapNotNull(::pic).forEach { pic ->
                        val img = LosslessFactory.createFromImage(d, ImageIO.read(ByteArrayInputStream(pic.png)))
                        val scale = minOf(1f, width / pic.w, (top - MARGIN) / pic.h)
                        room(pic.h * scale + 10)
                        y -= pic.h * scale + 10
                        cs.drawImage(img, MARGIN, y, pic.w * scale, pic.h * scale)
                    }
                    cs.close()
                }
                if (d.numberOfPages == 0) d.addPage(PDPage(PDRectangle.A4))
                d.save(out)
            }
            "docx" -> XWPFDocument().use { d ->
                pages.forEachIndexed { i, p ->
                    p.lines.forEach { d.createParagraph().createRun().setText(it) }
                    p.images.mapNotNull(::pic).forEach { pic ->
                        val w = minOf(450.0, pic.w * 0.75)
                        d.createParagraph().createRun().addPicture(ByteArrayInputStream(pic.png), XWPFDocument.PICTURE_TYPE_PNG, "image.png",
                            Units.toEMU(w), Units.toEMU(w * pic.h / pic.w))
                    }
                    if (i < pages.size - 1) d.createParagraph().isPageBreak = true
                }
                out.outputStream().use { d.write(it) }
            }
            "xlsx" -> XSSFWorkbook().use { wb ->
                pages.forEachIndexed { i, p ->
                    val sh = wb.createSheet("Page ${i + 1}")
                    p.lines.forEachIndexed { r, line -> sh.createRow(r).let { row -> line.split('\t').forEachIndexed { c, v -> row.createCell(c).setCellValue(v) } } }
                    var row = p.lines.size + 1
                    val drawing = sh.createDrawingPatriarch()
                    p.images.mapNotNull(::pic).forEach { pic ->
                        val rows = pic.h / 20 + 1
                        val anchor = wb.creationHelper.createClientAnchor().apply { setCol1(0); setRow1(row); setCol2(maxOf(1, pic.w / 64)); setRow2(row + rows) }
                        drawing.createPicture(anchor, wb.addPicture(pic.png, Workbook.PICTURE_TYPE_PNG))
                        row += rows + 1
                    }
                }
                if (wb.numberOfSheets == 0) wb.createSheet()
                out.outputStream().use { wb.write(it) }
            }
            "pptx" -> XMLSlideShow().use { s ->
                val size = s.pageSize
                pages.forEach { p ->
                    if (p.lines.isNotEmpty() || p.images.isEmpty()) s.createSlide().createTextBox().apply {
                        anchor = Rectangle2D.Double(30.0, 30.0, size.width - 60.0, size.height - 60.0)
                        clearText()
                        p.lines.forEach { addNewTextParagraph().addNewTextRun().setText(it) }
                    }
                    p.images.mapNotNull(::pic).forEach { pic ->
                        val scale = minOf(1.0, (size.width - 60.0) / pic.w, (size.height - 60.0) / pic.h)
                        s.createSlide().createPicture(s.addPicture(pic.png, PictureData.PictureType.PNG)).anchor =
                            Rectangle2D.Double(30.0, 30.0, pic.w * scale, pic.h * scale)
                    }
                }
                out.outputStream().use { s.write(it) }
            }
            "txt" -> out.writeText(pages.joinToString("\n\n") { it.lines.joinToString("\n") })
            "html" -> out.writeText("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/></head><body>" +
                pages.joinToString("<hr/>") { p -> body(p) { "data:image/png;base64," + Base64.getEncoder().encodeToString(it.png) } } + "</body></html>")
            "epub" -> ZipOutputStream(out.outputStream()).use { z ->
                val mime = "application/epub+zip".toByteArray()
                z.putNextEntry(ZipEntry("mimetype").apply { method = ZipEntry.STORED; size = mime.size.toLong(); crc = CRC32().apply { update(mime) }.value })
                z.write(mime)
                fun put(name: String, bytes: ByteArray) { z.putNextEntry(ZipEntry(name)); z.write(bytes) }
                put("META-INF/container.xml", ("<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                    "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>").toByteArray())
                var n = 0
                val items = StringBuilder()
                pages.forEachIndexed { i, p ->
                    val xhtml = body(p) { pic -> "img${++n}.png".also { put("OEBPS/$it", pic.png); items.append("<item id=\"i$n\" href=\"$it\" media-type=\"image/png\"/>") } }
                    put("OEBPS/page${i + 1}.xhtml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>${i + 1}</title></head>" +
                        "<body>$xhtml</body></html>").toByteArray())
                }
                put("OEBPS/content.opf", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">" +
                    "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>${esc(out.nameWithoutExtension)}</dc:title><dc:identifier id=\"id\">${out.name}</dc:identifier>" +
                    "<dc:language>en</dc:language></metadata><manifest>" + pages.indices.joinToString("") { "<item id=\"p$it\" href=\"page${it + 1}.xhtml\" media-type=\"application/xhtml+xml\"/>" } +
                    items + "</manifest><spine>" + pages.indices.joinToString("") { "<itemref idref=\"p$it\"/>" } + "</spine></package>").toByteArray())
            }
            else -> throw IllegalArgumentException("cannot convert to .$target")
        }
    }

    private fun render(pdf: File, target: String, out: File) = Loader.loadPDF(pdf).use { d ->
        val r = PDFRenderer(d)
        val shots = (0 until d.numberOfPages).map { r.renderImageWithDPI(it, 96f, ImageType.RGB) }
        val all = BufferedImage(shots.maxOf { it.width }, shots.sumOf { it.height }, BufferedImage.TYPE_INT_RGB)
        val g = all.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, all.width, all.height)
        shots.fold(0) { y, it -> g.drawImage(it, 0, y, null); y + it.height }
        g.dispose()
        ImageIO.write(all, if (target == "png") "png" else "jpg", out)
    }

    private fun body(p: Page, src: (Pic) -> String) =
        p.lines.joinToString("") { "<p>${esc(it)}</p>" } + p.images.mapNotNull(::pic).joinToString("") { "<img src=\"${src(it)}\" alt=\"\"/>" }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun pic(bytes: ByteArray): Pic? = ImageIO.read(ByteArrayInputStream(bytes))?.let { Pic(png(it), it.width, it.height) }

    private fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

    private fun encodable(s: String, font: PDFont) = s.map { c -> if (runCatching { font.encode(c.toString()) }.isSuccess) c else '?' }.joinToString("")

    private fun wrap(s: String, font: PDFont, width: Float): List<String> {
        val out = mutableListOf<String>()
        var cur = ""
        for (c in s) {
            if (cur.isNotEmpty() && font.getStringWidth(cur + c) / 1000 * SIZE > width) {
                val cut = cur.lastIndexOf(' ').takeIf { it > 0 } ?: cur.length
                out += cur.substring(0, cut)
                cur = cur.substring(cut).trimStart()
            }
            cur += c
        }
        return out + cur
    }
}
