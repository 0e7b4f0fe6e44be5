package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/** The puzzle mode of the picture editor; autoMode shows whether the pictures are cropped to their detected frames (else whole). */
class ModePuzzleVM : ViewModel() {
    @JvmField
    val autoMode = ObservableBoolean(true)
}
