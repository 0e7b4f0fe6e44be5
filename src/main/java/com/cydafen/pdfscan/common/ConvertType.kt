package com.cydafen.pdfscan.common

/** What a picked file is for: a conversion, a PDF tool, or plain file operations (ALL_FILE_OPERATE). */
enum class ConvertType {
    NONE, ALL_FILE_OPERATE, READ,
    WORD_2_PDF, EXCEL_2_PDF, PPT_2_PDF, TXT_2_PDF, HTML_2_PDF, EPUB_2_PDF, CAD_2_PDF, PIC_2_PDF, PDF_2_PDF,
    PDF_2_WORD, PDF_2_EXCEL, PDF_2_PPT, PDF_2_TXT, PDF_2_HTML, PDF_2_EPUB, PDF_2_PIC, PDF_2_ALL,
    WM, COMPRESS, ENCRYPT, DEL_PAGE, PDF_MERGE, SPLIT, SPLIT_PAGES,
}
