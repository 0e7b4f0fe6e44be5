package com.cydafen.pdfscan.funclist.multiedit.bean

/** The kinds of cell in a scanned document's page grid. */
enum class MultiEditBeanType {
    /** A page of the document. */
    NORMAL,

    /** The last cell, which adds pages. */
    CAPTURE
}
