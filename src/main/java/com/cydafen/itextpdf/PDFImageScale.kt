package com.cydafen.itextpdf

/** How a picture sits on its page when pictures become a PDF. */
enum class PDFImageScale {
    /** A4-wide page as tall as the picture scaled to that width. */
    FIT_PAGE_WIDTH,

    /** A4 page with the picture scaled to fit inside it, centred. */
    FIT_PAGE_WIDTH_AND_HEIGHT
}
