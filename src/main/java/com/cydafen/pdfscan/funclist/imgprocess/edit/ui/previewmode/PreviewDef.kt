package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode

/** The preview of a document scan: save makes the scanned document. */
class PreviewDef : ModePreviewFragment()
