package g.a.a.a.u.filestate

import app.core.feature.module.tabfile.explorer.FileExplorerItem
import java.text.SimpleDateFormat
import java.util.Date

/** What a file-tab row shows of its item; selectedCopy hides the more icon in select mode. */
class FileInfoHolder(@JvmField val fileInfo: FileExplorerItem, @JvmField val selectedCopy: Boolean) {
    fun getModifyTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(fileInfo.entry.file.lastTime))

    fun isFile() = fileInfo.entry.kind != 0
}
