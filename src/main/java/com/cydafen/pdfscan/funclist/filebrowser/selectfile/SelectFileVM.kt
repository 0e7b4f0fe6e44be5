package com.cydafen.pdfscan.funclist.filebrowser.selectfile

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** The picker's chosen files (for a merge; confirm needs two or more). */
class SelectFileVM : ViewModel() {
    @JvmField val fileList = ObservableArrayList<FileItemBean>()
}
