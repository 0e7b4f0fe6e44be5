package com.cydafen.pdfscan.funclist.tabpdf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** A Documents-tab page's selection and select mode (unset until the page enters or leaves it, so a page's new view reports no bar). */
class PdfAllFragViewModel : ViewModel() {
    val selectItemList = MutableLiveData(ArrayList<FileItemBean>())
    val selectModeLiveData = MutableLiveData<Boolean>()
}
