package com.cydafen.pdfscan.funclist.pdf.viewmodel

import android.content.Intent
import androidx.databinding.ObservableInt
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils

/**
 * A batch of files converted on the device, one after the other: [progress] of [total] files,
 * [done] in percent. PDF_2_PIC turns each PDF into pictures kept as a scanned document. The screen
 * closes with the documents' ids under "extra_result".
 */
class PdfDisposeVM : BaseViewModel() {
    @JvmField val progress = ObservableInt()
    @JvmField val total = ObservableInt()
    @JvmField val done = ObservableInt()

    fun startConvert(items: List<FileItemBean>, type: ConvertType) {
        total.set(items.size)
        val archives = ArrayList<String>()
        fun next(i: Int) {
            if (i == items.size) return getUiChangeLiveData().getIntentEvent().setValue(Intent().putExtra("extra_result", archives))
            runAsync({
                runCatching {
                    if (type == ConvertType.PDF_2_PIC) {
                        ImgDisposeUtil.archivePaths(FileType.PDF_2_PIC, "", PdfUtils.pdfToImages(items[i].filePath, null))?.archive?.archiveId ?: ""
                    } else ""
                }.getOrDefault("")
            }, { id ->
                if (id.isNotEmpty()) archives.add(id)
                progress.set(i + 1)
                done.set((i + 1) * 100 / items.size)
                next(i + 1)
            })
        }
        next(0)
    }
}
