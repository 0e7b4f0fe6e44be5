/*
 * Holds the splice screen's state for its activity's lifecycle. This covers the input paths and
 * file type written by ActivitySplicePic, plus observable flags and a page size for data binding.
 */
package com.cydafen.pdfscan.funclist.splicepic

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.util2.file.FileCleaner

class SplicePicViewModel : ViewModel() {

    val filePaths = mutableListOf<String>()
    var fileType: Int = 0

    val isChecked = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
    val isSelectMode = ObservableBoolean(false)

    val pageSize = ObservableField<Int>()

    /**
     * Passes each path to FileCleaner.delete in list order; an empty list does nothing.
     */
    fun deleteFiles(paths: List<String>) {
        paths.forEach {
            FileCleaner.delete(it)
        }
    }
}
