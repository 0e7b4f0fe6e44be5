package g.a.a.a.u.filestate

import app.core.scan.main.explorer.item.ExplorerPathItem

/** What a path-bar crumb shows: the folder shown is drawn dark, the ones above it grey. */
class FileStateHolder(@JvmField val stateItem: ExplorerPathItem) {
    @JvmField val isDir = stateItem.expanded
}
