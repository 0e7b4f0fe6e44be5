/*
 * Looks up the conversion each tool type runs. ToMultiImage, Extract, ExtractText, SPLIT and
 * PDF2PIC all map to PDF_2_PIC, so a ConvertType alone cannot tell those tools apart. A tool type
 * that is not in the map gives null on lookup.
 */
package app.tab.tool.item

import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.funclist.tabpdftool.bean.ToolType

@JvmField
val convertMap: Map<ToolType, ConvertType> = mapOf(
    ToolType.Merge to ConvertType.PDF_MERGE,
    ToolType.ToMultiImage to ConvertType.PDF_2_PIC,
    ToolType.Extract to ConvertType.PDF_2_PIC,
    ToolType.ExtractText to ConvertType.PDF_2_PIC,
    ToolType.SPLIT to ConvertType.PDF_2_PIC,
    ToolType.Excel2PDF to ConvertType.EXCEL_2_PDF,
    ToolType.Txt2PDF to ConvertType.TXT_2_PDF,
    ToolType.Word2PDF to ConvertType.WORD_2_PDF,
    ToolType.Ppt2PDF to ConvertType.PPT_2_PDF,
    ToolType.Html2PDF to ConvertType.HTML_2_PDF,
    ToolType.Epub2PDF to ConvertType.EPUB_2_PDF,
    ToolType.CAD2PDF to ConvertType.CAD_2_PDF,
    ToolType.PDF2Word to ConvertType.PDF_2_WORD,
    ToolType.PDF2Html to ConvertType.PDF_2_HTML,
    ToolType.PDF2TXT to ConvertType.PDF_2_TXT,
    ToolType.PDF2PIC to ConvertType.PDF_2_PIC,
    ToolType.PDF2Excel to ConvertType.PDF_2_EXCEL,
    ToolType.PDF2Epub to ConvertType.PDF_2_EPUB
)
