/*
 * Keeps expanded flags per key in a plain map, next to LiveData for the file list, count and
 * title. putState only changes the map, so observers see the new flags after publishStates posts
 * them.
 */
package com.cydafen.pdfscan.funclist.tabfile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.feature.module.tabfile.explorer.FileExplorerItem

class FileTabViewModel : ViewModel() {
    var loaded: Boolean = false
    var expandedStates: MutableMap<String, Boolean> = mutableMapOf()

    val statesData: MutableLiveData<Map<String, Boolean>> = MutableLiveData()
    val fileListData: MutableLiveData<List<FileExplorerItem>> = MutableLiveData()
    val countData: MutableLiveData<Int> = MutableLiveData()
    val titleData: MutableLiveData<String> = MutableLiveData("")

    fun putState(key: String, isExpanded: Boolean) {
        expandedStates[key] = isExpanded
    }

    fun publishStates() {
        // Posts the map instance itself, so later putState calls change the object observers
        // already hold.
        statesData.postValue(expandedStates)
    }

    /**
     * A key that was never stored gives the default; a stored key gives its stored value.
     */
    fun getStateOrDefault(key: String, default: Boolean = false): Boolean {
        return if (expandedStates.contains(key)) expandedStates[key]!! else default
    }
}
