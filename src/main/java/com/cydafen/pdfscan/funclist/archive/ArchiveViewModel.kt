package com.cydafen.pdfscan.funclist.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse

/** The scanned document the archive page shows, and the picture on its card. */
class ArchiveViewModel : ViewModel() {
    @JvmField
    val archiveTarget = MutableLiveData<ArchiveResponse>()

    val coverImage = MutableLiveData<String>()
}
