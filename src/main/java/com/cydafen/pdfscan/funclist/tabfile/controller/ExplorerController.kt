/*
 * Lists the sub-folders of a folder for a folder browser and keeps them in step with the
 * navigation state in ExplorerViewModel. openItem first updates the view model's navigation stack
 * and then calls refresh. refresh loads the children of a file id through IODispatcher, filters
 * them and posts the result into viewModel.files. CreateNewDirCallback runs the same reload once a
 * create-folder request returns a result.
 */
package com.cydafen.pdfscan.funclist.tabfile.controller

import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.funclist.file.IODispatcher
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileExplorerListViewAdapter
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.ExplorerViewModel
import app.core.feature.module.common.entry.FileEntry
import app.core.scan.main.filedata.request.LoadMoreRequest
import app.core.scan.main.filedata.request.LoadResult
import app.core.scan.main.explorer.item.ExplorerPathItem
import app.core.feature.module.tabfile.explorer.FileExplorerItem

class ExplorerController(val viewModel: ExplorerViewModel, val fileAdapter: FileExplorerListViewAdapter) {
    /**
     * Ids listed here are dropped from every refresh result; the owner fills it, and repeated ids
     * do no harm because only contains is checked.
     */
    val excludedIds = mutableListOf<String>()

    /**
     * At the root the stack is empty and this returns null; otherwise it returns the file of the
     * innermost opened folder.
     */
    fun getCurrentBean(): FileBean? {
        return if (viewModel.navStack.isNotEmpty()) {
            val entry = viewModel.navStack.peek()
            entry?.entry?.file
        } else null
    }

    fun refresh(fileId: String) {
        val request = LoadMoreRequest(fileId)
        // The callback first posts null to clear the shown list, so a null or empty load leaves
        // files null rather than an empty list.
        IODispatcher.submit(request) { entries: List<FileEntry>? ->
            viewModel.files.postValue(null)

            if (!entries.isNullOrEmpty()) {
                val dirs = entries.filter {
                    val bean = it.file
                    // only directories whose lowest access bit is set
                    !excludedIds.contains(bean.fileId) && (bean.access and 1) == 1 && bean.isDir
                }.map {
                    FileExplorerItem(it, false, false)
                }
                viewModel.files.postValue(dirs)
            }
        }
    }

    /**
     * A null result leaves the list untouched; any other result reloads the folder whose id was
     * given at construction.
     */
    inner class CreateNewDirCallback(private val cur: String) : (LoadResult<FileEntry>?) -> Unit {
        override fun invoke(result: LoadResult<FileEntry>?) {
            if (result != null) refresh(cur)
        }
    }

    /**
     * A null item means the root, so the stack is cleared and the list is reloaded with an empty
     * id; a non-null item that is not expandable is ignored.
     */
    fun openItem(item: ExplorerPathItem?) {
        if (item == null) {
            viewModel.navigateTo(null)
            refresh("")
        } else if (item.entry.expandable) {
            viewModel.navigateTo(item)
            val fileId = item.entry.file.fileId
            refresh(fileId)
        }
    }
}
