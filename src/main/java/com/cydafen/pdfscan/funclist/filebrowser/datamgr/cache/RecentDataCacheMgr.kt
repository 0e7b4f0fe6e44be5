package com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache

import com.cydafen.pdfscan.funclist.filebrowser.datamgr.DataManager
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import java.io.File

/** The files opened lately, newest first; renameList holds a search's hits. */
class RecentDataCacheMgr(dataMgr: DataManager) : FileListStore(dataMgr, "recent") {
    val recentList = ArrayList<FileItemBean>()
    val renameList = ArrayList<FileItemBean>()

    fun getRecentList(): List<FileItemBean> = recentList

    fun load() {
        if (recentList.isEmpty()) recentList.addAll(read())
        showAllRecent()
    }

    fun showAllRecent() = notifyDataChanged(recentList, true)

    /** The file at path was opened: it goes to the top of the list. */
    fun updateRecentFile(path: String?) {
        if (path == null || !File(path).isFile) return
        val bean = dataMgr.bean(path)
        recentList.remove(bean)
        recentList.add(0, bean)
        save()
    }

    fun save() {
        write(recentList)
        showAllRecent()
    }
}
