package app.base.pdf.func.browser.data.cache

import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** Receives a file cache's list (favourites, recent) whenever it changes. */
interface FileListCallback {
    fun onListUpdated(fileItemBeans: ArrayList<FileItemBean>, forceUpdate: Boolean)
}
