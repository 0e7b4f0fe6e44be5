package app.core.scan.main.explorer.item

import app.core.feature.module.common.entry.FileEntry

/** One folder of the move picker's path bar; expanded marks the folder shown. */
class ExplorerPathItem(@JvmField val entry: FileEntry, var expanded: Boolean) {
    fun clone() = ExplorerPathItem(entry, expanded)
}
