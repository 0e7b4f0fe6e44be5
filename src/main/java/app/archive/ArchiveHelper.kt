/*
 * Turns a list of file paths into archive requests and returns each request's result.
 * createArchive puts the file type and one FileInfo per path, in list order, into an
 * ArchiveConfig, then runs it through ImgDisposeResult. update puts the same kind of file list
 * into an ArchiveUpdate and runs it through ArchiveUpdateRequest. Both methods hand back whatever
 * execute() returns.
 */
package app.archive

import app.filetype.config.model.ArchiveConfig
import app.filetype.config.model.ArchiveInfo
import app.filetype.config.model.ArchiveUpdate
import app.filetype.config.model.FileInfo
import app.filetype.config.request.ArchiveUpdateRequest
import app.filetype.config.request.ImgDisposeResult
import com.cydafen.pdfscan.datarepo.filecore.FileType

class ArchiveHelper {
    fun createArchive(fileType: FileType, paths: List<String>): ImgDisposeResult.Result {
        val builder = ArchiveConfig.Builder()
        builder.setFileType(fileType)
        paths.forEach {
            builder.addFile(FileInfo(it))
        }
        val config = builder.build()
        val disposeRequest = ImgDisposeResult(config)
        return disposeRequest.execute()
    }

    fun update(archiveId: String, paths: List<String>): ArchiveInfo {
        val builder = ArchiveUpdate.Builder()
        paths.forEach {
            builder.files.add(FileInfo(it))
        }
        // The archive id is supplied only at build time; the files added above are what the
        // existing archive receives.
        val archive = builder.build(archiveId)
        val request = ArchiveUpdateRequest(archive)
        return request.execute()
    }
}
