package com.cydafen.pdfscan.funclist.pdf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The pages preview: the file and its pages rendered as pictures. */
class PdfPreviewVM : ViewModel() {
    enum class LoadState { START, SUCCESS, FAIL }

    var pdfPath = ""
    val pages = MutableLiveData<List<String>>()
    val loadState = MutableLiveData<LoadState>()
}
