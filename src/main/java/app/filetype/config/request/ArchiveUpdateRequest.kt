package app.filetype.config.request

import app.data.file.FileRepository
import app.filetype.config.model.ArchiveInfo
import app.filetype.config.model.ArchiveUpdate
import com.cydafen.pdfscan.datarepo.filecore.FileType

/** Adds the update's pictures as the last pages of its scanned document; run off the main thread. */
class ArchiveUpdateRequest(val update: ArchiveUpdate) {

    fun execute(): ArchiveInfo {
        val folder = FileRepository.getFileInfo(update.archiveId)
        val fileType = FileType.valueOf(folder.fileType.toInt())
        val infos = ArchiveStore.addPages(folder, fileType, update.files)
        return ArchiveInfo(update.archiveId, infos, fileType)
    }
}
