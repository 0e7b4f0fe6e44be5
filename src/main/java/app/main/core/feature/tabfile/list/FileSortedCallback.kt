/*
 * Tells a SortedList how to order file-list items and which two items are the same entry, so that
 * the list can report moves, inserts and changes to the adapter.
 */
package app.main.core.feature.tabfile.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.core.feature.module.tabfile.explorer.FileExplorerItem

/** Order of the file lists: the guide header, then folders, then documents, newest first. */
class FileSortedCallback(adapter: RecyclerView.Adapter<*>) : SortedListAdapterCallback<FileExplorerItem>(adapter) {
    /**
     * Headers come first, then a lower entry kind before a higher one, then a later lastTime
     * first: for lastTime 100 (o1) and 200 (o2), 200.compareTo(100) is 1, so o1 sorts after o2.
     */
    override fun compare(o1: FileExplorerItem, o2: FileExplorerItem) = when {
        o1.isHeader != o2.isHeader -> if (o1.isHeader) -1 else 1
        o1.entry.kind != o2.entry.kind -> o1.entry.kind - o2.entry.kind
        else -> o2.entry.file.lastTime.compareTo(o1.entry.file.lastTime)
    }

    /**
     * Always false, so any re-added item that matches an existing one is reported as changed and
     * rebound.
     */
    override fun areContentsTheSame(oldItem: FileExplorerItem, newItem: FileExplorerItem) = false

    /**
     * A header and a row sharing a fileId are still different items.
     */
    override fun areItemsTheSame(item1: FileExplorerItem, item2: FileExplorerItem) =
        item1.isHeader == item2.isHeader && item1.entry.file.fileId == item2.entry.file.fileId
}
