package com.cydafen.pdfscan.funclist.splicepic

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.util2.file.FileCleaner

class SplicePicViewModel : ViewModel() {

    /**
     * Filled by the activity from the intent; fileType holds a FileType value.
     */
    val filePaths = mutableListOf<String>()
    var fileType: Int = 0

    val isChecked = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
    val isSelectMode = ObservableBoolean(false)

    val pageSize = ObservableField<Int>()

    fun saveFilePaths(filePaths: List<String>) {
        // The parameter shadows the filePaths property, so each given path is passed to
        // FileCleaner.delete and the stored list is left untouched.
        filePaths.forEach {
            FileCleaner.delete(it)
        }
    }
}
