package com.cydafen.pdfscan.funclist.multiedit.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.binding.consumer.Callback
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo

/**
 * A scanned document's page list as multi_edit_fragment binds it: the title, the pages, the sort
 * order (the sort texts turn it over and reverse the pages) and the choose mode (the choose texts
 * turn it on and off, and the multi-select bar shows with it).
 */
class MultiEditViewModel : ViewModel() {
    @JvmField val docTitle = MutableLiveData<String>()
    @JvmField val docList = MutableLiveData(ArrayList<ResponseFileInfo>())
    @JvmField val sortAscend = MutableLiveData(true)
    @JvmField val chooseMode = MutableLiveData(false)
    @JvmField val layoutFlag = MutableLiveData(false)

    @JvmField val sortAction = ConsumerHolder(Callback<View> {
        sortAscend.value = sortAscend.value != true
        docList.value = ArrayList(docList.value.orEmpty().reversed())
    })

    @JvmField val chooseAction = ConsumerHolder(Callback<View> {
        val choosing = chooseMode.value != true
        chooseMode.value = choosing
        layoutFlag.value = choosing
    })
}
