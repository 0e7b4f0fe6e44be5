package app.filetype.config.model

import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo

/** A scanned document after an update: its id, the pictures added, its type, and the path of the first one added. */
class ArchiveInfo(val archiveId: String, val fileInfos: List<ResponseFileInfo>, val type: FileType) {
    val resultPath: String? get() = fileInfos.firstOrNull()?.path
}
