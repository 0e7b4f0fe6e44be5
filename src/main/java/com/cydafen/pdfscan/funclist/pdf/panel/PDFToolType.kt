package com.cydafen.pdfscan.funclist.pdf.panel

/** The tools of the viewer's tool panel; PDFActivity.onPanelItemClick runs each by name. */
enum class PDFToolType {
    Signature, Watermark, Compress, Merge, Split, Extract, ExtractText, AdjustPage, Encrypt, Print, Share, ToWord, ToExcel
}
