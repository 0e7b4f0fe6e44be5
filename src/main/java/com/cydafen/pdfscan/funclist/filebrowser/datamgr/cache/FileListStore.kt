package com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache

import app.base.pdf.func.browser.data.cache.FileListCallback
import app.util2.AppUtil
import com.cydafen.commonlib.util.MainHandler
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.DataManager
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import java.io.File

/** A list of files kept across starts (one path a line in filesDir/file_data/<name>) that reports to its listener. */
abstract class FileListStore(protected val dataMgr: DataManager, name: String) {
    private val store = File(AppUtil.getContext().filesDir, "file_data" + File.separator + name)
    var listener: FileListCallback? = null

    protected fun read(): List<FileItemBean> =
        if (store.isFile) store.readLines().filter { File(it).isFile }.map { dataMgr.bean(it) } else emptyList()

    protected fun write(list: List<FileItemBean>) {
        store.parentFile?.mkdirs()
        store.writeText(list.joinToString("\n") { it.filePath })
    }

    /** Hands a copy of list to the listener on the main thread. */
    fun notifyDataChanged(list: List<FileItemBean>, forceUpdate: Boolean) {
        val copy = ArrayList(list)
        MainHandler.handler.post { listener?.onListUpdated(copy, forceUpdate) }
    }
}
