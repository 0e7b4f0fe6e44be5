/*
 * Helpers for PDF tests: PDFBox builds input PDFs for the app, then reads the app's output back as
 * a page count or plain text, and a view-tree walk finds text in the top dialog. make writes one
 * Helvetica page per string, and can add a bookmark outline and password protection. Each loaded
 * document is closed through use. The recursive view flattening is shared by tapInDialog and by
 * other tests' dialog checks.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Test PDFs made with PDFBox, and reading the app's output back. */
object PdfFiles {
    /** One page per text, each page's text written on it; a bookmark "Chapter n" per page when [bookmarks]. */
    fun make(file: File, vararg texts: String, password: String? = null, bookmarks: Boolean = false): String {
        // Creates the target folder, so save can write into a folder that does not exist yet.
        file.parentFile.mkdirs()
        // use closes the document even when saving throws.
        PDDocument().use { doc ->
            val outline = PDDocumentOutline()
            // i starts at 0, so bookmark titles start at "Chapter 1".
            texts.forEachIndexed { i, text ->
                val page = PDPage()
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
                    // A default PDPage is US Letter, 612 by 792 points from the bottom left, so
                    // the text starts one inch from the left, near the top.
                    it.newLineAtOffset(72f, 700f)
                    it.showText(text)
                    it.endText()
                }
                // Outline items are always built, but attached to the catalog only when bookmarks
                // is set.
                outline.addLast(PDOutlineItem().apply {
                    title = "Chapter ${i + 1}"
                    destination = PDPageFitDestination().apply { setPage(page) }
                })
            }
            if (bookmarks) doc.documentCatalog.documentOutline = outline
            // The same string serves as both owner and user password, with default permissions.
            password?.let { doc.protect(StandardProtectionPolicy(it, it, AccessPermission())) }
            doc.save(file)
        }
        return file.path
    }

    /**
     * The empty default opens unprotected files; protected ones need their password.
     */
    fun pages(path: String, password: String = "") = Loader.loadPDF(File(path), password).use { it.numberOfPages }

    /**
     * Opens with no password, so it suits unprotected files only.
     */
    fun text(path: String) = Loader.loadPDF(File(path)).use { org.apache.pdfbox.text.PDFTextStripper().getText(it) }

    /**
     * Depth-first and parent before children; a plain view yields just itself.
     */
    fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** Taps the text [label] in the dialog on top. */
    fun tapInDialog(label: String) {
        // Matches by text equality and throws if no TextView in the top dialog matches.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text == label }.performClick()
    }
}
