package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import androidx.databinding.ObservableBoolean
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel

/** The crop bar's state: isAuto while the frame is the detected document, else the whole picture. */
class ModeEditVM : BaseViewModel() {
    @JvmField
    val isAuto = ObservableBoolean(true)
}
