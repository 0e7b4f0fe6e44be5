/*
 * Lets DiffUtil match path items by file id and rebind an item only when its expanded state or
 * display name has changed.
 */
package app.main.core.feature.tabfile.list

import androidx.recyclerview.widget.DiffUtil
import app.core.scan.main.explorer.item.ExplorerPathItem

class ItemDiffCallback : DiffUtil.ItemCallback<ExplorerPathItem>() {
    override fun areItemsTheSame(oldItem: ExplorerPathItem, newItem: ExplorerPathItem) =
        oldItem.entry.file.fileId == newItem.entry.file.fileId

    override fun areContentsTheSame(oldItem: ExplorerPathItem, newItem: ExplorerPathItem) =
        oldItem.expanded == newItem.expanded && oldItem.entry.file.displayName == newItem.entry.file.displayName
}
