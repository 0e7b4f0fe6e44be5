package app.core.feature.module.tabfile.explorer

import app.core.feature.module.common.entry.FileEntry

/** A FileEntry in a list: hidden keeps its check box hidden (not in select mode). */
class FileExplorerItem(@JvmField val entry: FileEntry, isSelectable: Boolean, isAnimate: Boolean) {
    @JvmField var selected = false
    @JvmField var hidden = !isSelectable
    var isHeader = false
}
