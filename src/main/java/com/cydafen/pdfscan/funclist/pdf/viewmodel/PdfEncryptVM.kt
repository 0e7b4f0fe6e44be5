package com.cydafen.pdfscan.funclist.pdf.viewmodel

import androidx.lifecycle.ViewModel

/** The encryption result screen's file. */
class PdfEncryptVM : ViewModel() {
    @JvmField var pdfPath: String? = null
}
