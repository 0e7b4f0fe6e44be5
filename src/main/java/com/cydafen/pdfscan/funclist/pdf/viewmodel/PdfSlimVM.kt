package com.cydafen.pdfscan.funclist.pdf.viewmodel

import androidx.databinding.ObservableFloat
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel

/** The compression result: the compressed file and its size before ([currentSize]) and after ([targetSize]), in MB. */
class PdfSlimVM : BaseViewModel() {
    var pdfPath: String? = null
    @JvmField val currentSize = ObservableFloat()
    @JvmField val targetSize = ObservableFloat()

    fun initData(path: String?, originalSize: Float, slimSize: Float) {
        pdfPath = path
        currentSize.set(originalSize)
        targetSize.set(slimSize)
    }
}
