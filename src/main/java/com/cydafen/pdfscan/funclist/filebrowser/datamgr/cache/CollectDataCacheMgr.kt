package com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache

import com.cydafen.pdfscan.funclist.filebrowser.datamgr.DataManager
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import java.io.File

/** The favourites, newest first; collectMap finds them by path, searchList holds a search's hits. */
class CollectDataCacheMgr(dataMgr: DataManager) : FileListStore(dataMgr, "collect") {
    val collectList = ArrayList<FileItemBean>()
    val collectMap = HashMap<String, FileItemBean>()
    val searchList = ArrayList<FileItemBean>()

    fun load() {
        if (collectList.isEmpty()) read().forEach { it.isCollected = true; collectList.add(it); collectMap[it.filePath] = it }
        showAllCollect()
    }

    fun showAllCollect() = notifyDataChanged(collectList, true)

    /** Keeps bean in the favourites while it is collected and its file exists, else takes it out. */
    fun update(bean: FileItemBean) {
        collectList.remove(bean)
        collectMap.remove(bean.filePath)
        if (bean.isCollected && File(bean.filePath).exists()) {
            collectList.add(0, bean)
            collectMap[bean.filePath] = bean
        }
    }

    fun save() {
        collectMap.clear()
        collectList.forEach { collectMap[it.filePath] = it }
        write(collectList)
        showAllCollect()
    }
}
