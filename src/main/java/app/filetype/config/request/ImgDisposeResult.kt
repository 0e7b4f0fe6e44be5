package app.filetype.config.request

import app.filetype.config.model.ArchiveConfig
import app.filetype.label.FileTypeLabel
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse

/** Makes a new scanned document of the config's pictures; run off the main thread. */
class ImgDisposeResult(val config: ArchiveConfig) {

    class Result(val success: Boolean, val response: ArchiveResponse?) {
        /** The scanned document made; callers read it under these names too. */
        val archive get() = response
        val archiveResponse get() = response
    }

    fun execute(): Result {
        val title = FileTypeLabel.buildLabel(config.fileType)
        val folder = ArchiveStore.createFolder(config.fileType, title) ?: return Result(false, null)
        val infos = ArchiveStore.addPages(folder, config.fileType, config.files)
        if (infos.isEmpty()) {
            return Result(false, null)
        }
        return Result(true, ArchiveResponse(config.fileType, folder.fileId, infos.toMutableList(), title))
    }
}
