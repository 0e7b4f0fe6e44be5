package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/** The crop mode of the picture editor; isAuto shows whether the crop frame is the detected one (else the whole picture). */
class ModeEditVM : ViewModel() {
    @JvmField
    val isAuto = ObservableBoolean(true)
}
