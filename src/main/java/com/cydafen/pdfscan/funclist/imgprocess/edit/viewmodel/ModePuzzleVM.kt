package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import androidx.databinding.ObservableBoolean
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel

/** The puzzle bar's state: autoMode while the pictures are cut to their detected documents. */
class ModePuzzleVM : BaseViewModel() {
    @JvmField
    val autoMode = ObservableBoolean(true)
}
