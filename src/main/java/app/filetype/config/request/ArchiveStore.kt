package app.filetype.config.request

import app.data.file.FileBeanBuilder
import app.data.file.FileRepository
import app.filetype.config.FileTypeConfig
import app.filetype.config.model.FileInfo
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import java.io.File

/** Copies pictures into a scanned document (a folder of the user's file store) as its pages. */
internal object ArchiveStore {

    /** The folder of a new scanned document of type fileType, at the top of the file tab. */
    fun createFolder(fileType: FileType, displayName: String): FileBean? {
        val folder = FileBeanBuilder().withUserId(FileRepository.fileDao.userId).withParentId("")
            .withDisplayName(displayName).withFileType(fileType)
            .apply { isDir = true; access = FileTypeConfig.forType(fileType).flags }.build()
        return if (FileRepository.saveFile(folder)) folder else null
    }

    /** Adds each picture as a page of folder, in order; the pages that could not be copied are left out. */
    fun addPages(folder: FileBean, fileType: FileType, files: List<FileInfo>): List<ResponseFileInfo> {
        val infos = ArrayList<ResponseFileInfo>()
        val start = FileRepository.getFilesByParent(folder.fileId).size
        files.forEachIndexed { index, info ->
            val ext = File(info.path).extension.ifEmpty { "jpg" }
            val page = FileBeanBuilder().withUserId(FileRepository.fileDao.userId).withParentId(folder.fileId)
                .withDisplayName((start + index + 1).toString()).withFileType(fileType)
                .withExtraData(info.shapeJson ?: "")
                .apply { filePath = info.path; extName = ext }.build()
            if (FileRepository.importFile(info.path, page)) {
                val path = FileRepository.fileDao.resolvePath(page.parentId, page.fileId)
                infos.add(ResponseFileInfo(path, fileType, page.fileId, path, info.shapeJson, page.fileSize, 0))
            }
        }
        folder.lastTime = System.currentTimeMillis()
        FileRepository.fileDao.fileBeanTable.insert(folder)
        return infos
    }
}
