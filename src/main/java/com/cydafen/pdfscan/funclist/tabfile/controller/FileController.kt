/*
 * Keeps the file tab's folder navigation, paging and select mode over FileBean rows, and publishes
 * the results to FileTabViewModel. The stack of opened folders gives the parent id for each load.
 * Each load goes through IODispatcher, and its callback appends entries to `items` and publishes a
 * copy of the list and a title. Rename, create, move and delete write to the repository first,
 * leave select mode if it is on, and then call refresh. Select-mode ticks live on the items
 * themselves, and the selected count is read back from the adapter.
 */
package com.cydafen.pdfscan.funclist.tabfile.controller

import android.content.Context
import app.core.feature.module.common.entry.FileEntry
import app.core.feature.module.tabfile.explorer.FileExplorerItem
import app.core.scan.main.filedata.request.LoadMoreRequest
import app.data.file.FileBeanBuilder
import app.data.file.FileQueryCondition
import app.data.file.FileRepository
import app.filetype.config.task.IOTask
import app.util2.file.FileCleaner
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.IODispatcher
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.FileTabViewModel
import com.cydafen.pdfscan.generated.greendao.FileBeanDao
import java.io.File
import java.util.Stack

/**
 * The file tab's folders and scanned documents (FileBean rows): the open folder, paging, select
 * mode and the operations, published into FileTabViewModel. Result codes: 0 done, -1 the name is
 * taken, -2 the name is invalid, -3 the store failed.
 */
class FileController(private val viewModel: FileTabViewModel, private val adapter: FileSortedListViewAdapter) {
    /**
     * The top of the stack is the open folder, and an empty stack means the root; click pushes,
     * back pops and backToRoot clears.
     */
    private val folders = Stack<FileBean>()
    /**
     * Holds every page loaded so far for the current view, in load order; refresh and searchFile
     * clear it before showing, loadMore only appends.
     */
    private val items = ArrayList<FileExplorerItem>()
    private var page = 0
    /**
     * Set only when the last page came back full; loadMore clears it before submitting, so a
     * second call while a load is pending returns at once.
     */
    private var hasMore = false
    private var selectMode = false
    private val store get() = FileRepository.fileDao
    private val currentId get() = if (folders.isEmpty()) "" else folders.peek().fileId

    /** Loads the open folder again; in select mode the items ticked stay ticked. */
    fun refresh(cb: (() -> Unit)?) {
        page = 0
        // Ticks are gathered inside the callback, just before the clear, so items ticked while the
        // load ran keep their tick.
        IODispatcher.submit(LoadMoreRequest(currentId, 0, PAGE_SIZE)) { entries: List<FileEntry>? ->
            val ticked = items.filter { it.selected }.map { it.entry.file.fileId }
            items.clear()
            show(entries, ticked)
            cb?.invoke()
        }
    }

    fun loadMore(cb: (() -> Unit)?) {
        if (!hasMore) return
        hasMore = false
        // The page counter moves only once the result arrives: after a refresh (page 0) this asks
        // for page 1, then page becomes 1.
        IODispatcher.submit(LoadMoreRequest(currentId, page + 1, PAGE_SIZE)) { entries: List<FileEntry>? ->
            page++
            show(entries)
            cb?.invoke()
        }
    }

    private fun show(entries: List<FileEntry>?, ticked: List<String> = emptyList()) {
        // Twenty entries set hasMore; 7 entries or a null result clear it.
        hasMore = entries?.size == PAGE_SIZE
        entries?.mapTo(items) { FileExplorerItem(it, selectMode, false).apply { selected = it.file.fileId in ticked } }
        // A copy is published so that later appends to `items` don't change the value observers
        // already hold.
        viewModel.fileListData.value = ArrayList(items)
        viewModel.titleData.value = if (folders.isEmpty()) "" else folders.peek().displayName
    }

    /** Select mode toggles the item; otherwise a folder opens, a document is loaded for cb. */
    fun click(pos: Int, cb: (ArchiveResponse?) -> Unit) {
        // Header rows and positions without an item do nothing.
        val item = adapter.getItem(pos)?.takeUnless { it.isHeader } ?: return
        when {
            selectMode -> {
                item.selected = !item.selected
                adapter.notifyItemChanged(pos)
                viewModel.countData.value = getSelectedItems().size
            }
            item.entry.expandable -> {
                folders.push(item.entry.file)
                refresh(null)
            }
            else -> loadFiles(item.entry.file, cb)
        }
    }

    fun updateItemsMode() {
        selectMode = !selectMode
        // Entering or leaving select mode clears every tick, and `hidden` is the inverse of the
        // mode.
        items.forEach { it.hidden = !selectMode; it.selected = false }
        viewModel.putState("key_item_checkbox", selectMode)
        viewModel.publishStates()
        viewModel.countData.value = 0
        adapter.notifyDataSetChanged()
    }

    fun getSelectedItems() = adapter.getSelectedItems()

    /** Selects every item, or none when all are selected. */
    fun selectAll() {
        // With 3 of 5 ticked, `all` is false and all five get ticked; with 5 of 5 all are cleared.
        val all = items.all { it.selected }
        items.forEach { it.selected = !all }
        viewModel.countData.value = getSelectedItems().size
        adapter.notifyDataSetChanged()
    }

    private fun checkName(name: String, parentId: String, fileId: String?) = when {
        // Bad characters are checked before the store query, so -2 wins over -1. The item's own
        // fileId is excluded, so renaming to the current name passes; createDir passes null, so
        // any same-named row clashes.
        name.any { it in "\\/:*?\"<>|" } -> -2
        FileRepository.queryFiles(FileQueryCondition(parentId = parentId, displayName = name)).any { it.fileId != fileId } -> -1
        else -> 0
    }

    fun rename(name: String, item: FileExplorerItem, cb: (Int) -> Unit) {
        val bean = item.entry.file
        val code = checkName(name, bean.parentId, bean.fileId)
        if (code == 0) {
            bean.displayName = name
            bean.lastTime = System.currentTimeMillis()
            store.dao.update(bean)
            // Leaving select mode first clears the ticks, so the refresh that follows carries none
            // over.
            if (selectMode) updateItemsMode()
            refresh(null)
        }
        cb(code)
    }

    fun createDir(name: String, cb: (Int) -> Unit) {
        var code = checkName(name, currentId, null)
        if (code == 0) {
            val dir = FileBeanBuilder().withUserId(store.userId).withParentId(currentId).withDisplayName(name)
                .withFileType(FileType.CATEGORY_NORMAL).apply { isDir = true }.build()
            // The refresh runs only after a successful save; a failed save reports -3.
            if (FileRepository.saveFile(dir)) refresh(null) else code = -3
        }
        cb(code)
    }

    fun moveFile(dirId: String, movedItems: List<FileExplorerItem>) {
        movedItems.map { it.entry.file }.forEach {
            // The source path must be resolved from the old parentId before it is overwritten.
            val from = File(store.resolvePath(it.parentId, it.fileId))
            it.parentId = dirId
            val to = File(store.resolvePath(dirId, it.fileId))
            // Creates the target folder on disk if missing, before the move.
            to.parentFile?.mkdirs()
            from.renameTo(to)
            store.dao.update(it)
        }
        if (selectMode) updateItemsMode()
        refresh(null)
    }

    /**
     * Deletes depth first: children, then the folder's own directory, then its row.
     */
    private fun deleteTree(bean: FileBean) {
        if (bean.isDir) {
            FileRepository.getFilesByParent(bean.fileId).forEach { deleteTree(it) }
            FileCleaner.deleteFile(store.resolvePath(bean.fileId, ""))
        }
        FileRepository.deleteFile(bean)
    }

    /** Deletes the item at pos, or the selected items for -1, with everything in them. */
    fun delete(pos: Int) {
        (if (pos == -1) getSelectedItems() else listOfNotNull(adapter.getItem(pos))).forEach { deleteTree(it.entry.file) }
        if (selectMode) updateItemsMode()
        refresh(null)
    }

    /** Shares the pictures of the item (of every document in a folder). */
    fun share(context: Context, item: FileExplorerItem?, cb: () -> Unit) {
        // A null item still runs cb, and nothing is shared.
        val bean = item?.entry?.file ?: return cb()
        IODispatcher.submit(object : IOTask<List<ResponseFileInfo>> {
            override fun execute() = pictures(bean)
        }) { files: List<ResponseFileInfo>? ->
            cb()
            // cb runs before sharing, including when no pictures were found.
            if (!files.isNullOrEmpty()) GCoreWrapper.instance.shareWrapper.shareFiles(context, files, 0)
        }
    }

    private fun pictures(bean: FileBean): List<ResponseFileInfo> =
        if (!bean.isDir) listOf(ResponseFileInfo.of(bean)) else FileRepository.getFilesByParent(bean.fileId).sortedBy { it.lastTime }.flatMap { pictures(it) }

    /** The scanned document bean with its pictures, for the editor. */
    fun loadFiles(bean: FileBean, cb: (ArchiveResponse?) -> Unit) {
        // pictures() walks folders recursively, ordering each level by lastTime, so a document
        // yields only itself.
        IODispatcher.submit(object : IOTask<ArchiveResponse> {
            override fun execute() = ArchiveResponse(
                FileType.valueOf(bean.fileType.toInt()), bean.fileId, pictures(bean).toMutableList(), bean.displayName
            )
        }, cb)
    }

    /** Back leaves select mode, then goes up one folder; at the top it is not taken. */
    fun handleOnBackPressed(): Boolean {
        // Select mode is left before any folder is popped, so the first back only ends selection.
        when {
            selectMode -> updateItemsMode()
            folders.isNotEmpty() -> {
                folders.pop()
                refresh(null)
            }
            else -> return false
        }
        return true
    }

    fun backToRoot() {
        folders.clear()
        refresh(null)
    }

    /** Shows the folders and documents anywhere whose name holds text. */
    fun searchFile(text: String) {
        // Matches across all of the user's rows, not only the open folder.
        IODispatcher.submit(object : IOTask<List<FileEntry>> {
            override fun execute() = store.fileBeanTable.queryByUserId(store.userId)
                .where(FileBeanDao.Properties.DisplayName.like("%$text%")).list()
                .filter { it.isDir }.map { LoadMoreRequest.toEntry(it) }
        }) { entries: List<FileEntry>? ->
            items.clear()
            show(entries)
            // show sets hasMore from the hit count, so it is cleared afterwards; otherwise
            // loadMore would append folder pages to the search results.
            hasMore = false
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
