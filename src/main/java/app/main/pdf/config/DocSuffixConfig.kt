/*
 * Maps each Documents-tab category to the suffixes its page lists. A lookup for a category that
 * has no key here returns null rather than an empty list.
 */
package app.main.pdf.config

import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.FileCategory

/** The suffixes each Documents-tab page lists; ALL is every document suffix. */
object DocSuffixConfig {
    /**
     * ALL holds every suffix of the other entries, plus CAD, DWG, DXF, DWT and SVG, which no other
     * category lists.
     */
    val suffixMap: Map<FileCategory, List<DocSuffix>> = mapOf(
        FileCategory.ALL to listOf(
            DocSuffix.PDF, DocSuffix.DOC, DocSuffix.DOCX, DocSuffix.XLS, DocSuffix.XLSX, DocSuffix.PPT, DocSuffix.PPTX,
            DocSuffix.TXT, DocSuffix.HTML, DocSuffix.EPUB, DocSuffix.CAD, DocSuffix.DWG, DocSuffix.DXF, DocSuffix.DWT,
            DocSuffix.SVG,
        ),
        FileCategory.PDF to listOf(DocSuffix.PDF),
        FileCategory.Word to listOf(DocSuffix.DOC, DocSuffix.DOCX),
        FileCategory.Excel to listOf(DocSuffix.XLS, DocSuffix.XLSX),
        FileCategory.Ppt to listOf(DocSuffix.PPT, DocSuffix.PPTX),
        FileCategory.Txt to listOf(DocSuffix.TXT),
        FileCategory.Epub to listOf(DocSuffix.EPUB),
        FileCategory.HTML to listOf(DocSuffix.HTML),
    )
}
