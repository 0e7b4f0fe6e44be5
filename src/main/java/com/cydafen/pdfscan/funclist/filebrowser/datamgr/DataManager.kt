package com.cydafen.pdfscan.funclist.filebrowser.datamgr

import android.os.Environment
import app.docutil.DocTypeUtils
import app.main.pdf.config.DocSuffixConfig
import app.util2.file.FileCleaner
import com.cydafen.commonlib.util.MainHandler
import com.cydafen.commonlib.util.ThreadPools
import com.cydafen.pdfscan.common.FileCategory
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache.CategoryDataCacheMgr
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache.CollectDataCacheMgr
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache.RecentDataCacheMgr
import java.util.Locale

/**
 * The user's documents on the device (GCoreWrapper.dataManager): the category cache filled by a
 * scan of the device storage, the favourites and the recent files. One FileItemBean stands for a
 * path in every list (viewModel.fileMap), so a rename or a favourite shows everywhere.
 */
class DataManager {
    class FileIndex {
        val fileMap = HashMap<String, FileItemBean>()
    }

    val viewModel = FileIndex()
    val collectCache = CollectDataCacheMgr(this)
    val recentCache = RecentDataCacheMgr(this)
    val categoryCache = CategoryDataCacheMgr(this)
    val categoryBeans get() = categoryCache.categoryBeans
    /** Paths of the PDFs that asked for a password when opened. */
    val encryptFileRecord = HashSet<String>()

    fun bean(path: String): FileItemBean = viewModel.fileMap.getOrPut(path) {
        FileItemBean(path, FileType.FILE).apply { isCollected = collectCache.collectMap.containsKey(path) }
    }

    fun initData() {
        collectCache.load()
        recentCache.load()
        scan()
    }

    fun onResume() = scan()

    fun onPause() = save()

    /** Finds the documents of the device storage off the main thread, newest first. */
    private fun scan() = ThreadPools.executor.execute {
        val suffixes = DocSuffixConfig.suffixMap.getValue(FileCategory.ALL)
        val found = Environment.getExternalStorageDirectory().walkTopDown().maxDepth(8).onEnter { !it.name.startsWith(".") }
            .filter { it.isFile && DocTypeUtils.parseSuffix(it.extension.lowercase(Locale.ROOT)) in suffixes }
            .sortedByDescending { it.lastModified() }.map { it.absolutePath }.toList()
        MainHandler.handler.post { categoryCache.reset(found.map { bean(it) }) }
    }

    /** Keeps the lists and, for renamed files, their place in fileMap. */
    fun save() {
        viewModel.fileMap.filter { (path, bean) -> path != bean.filePath }.forEach { (path, bean) ->
            viewModel.fileMap.remove(path)
            viewModel.fileMap[bean.filePath] = bean
        }
        collectCache.save()
        recentCache.save()
    }

    /** Deletes the file and takes it out of every list. */
    fun delete(bean: FileItemBean): Boolean {
        if (!FileCleaner.deleteFile(bean.filePath)) return false
        collectCache.update(bean)
        categoryCache.categoryMap.values.forEach { it.remove(bean) }
        recentCache.recentList.remove(bean)
        viewModel.fileMap.entries.removeAll { it.value === bean }
        save()
        categoryCache.refresh(categoryCache.currentCategory)
        return true
    }

    fun updateRecentFile(path: String?) = recentCache.updateRecentFile(path)
}
