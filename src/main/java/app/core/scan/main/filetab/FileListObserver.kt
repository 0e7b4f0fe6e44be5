package app.core.scan.main.filetab

import androidx.lifecycle.Observer
import app.core.feature.module.tabfile.explorer.FileExplorerItem
import com.cydafen.pdfscan.funclist.tabfile.FileFragment

/** Shows the file list; an empty folder gets the create-folder guide as its first row. */
class FileListObserver(private val fragment: FileFragment) : Observer<List<FileExplorerItem>> {
    override fun onChanged(items: List<FileExplorerItem>) = fragment.adapter.replaceItems(items, items.isNotEmpty())
}
