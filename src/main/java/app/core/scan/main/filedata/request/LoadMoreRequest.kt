package app.core.scan.main.filedata.request

import app.core.feature.module.common.entry.FileEntry
import app.data.file.FileQueryCondition
import app.data.file.FileRepository
import app.filetype.config.task.IOTask
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo

/** Lists the children of folder fileId ("" is the root), one page when pageSize > 0. */
class LoadMoreRequest(private val fileId: String, private val page: Int = -1, private val pageSize: Int = 0) :
    IOTask<List<FileEntry>> {

    override fun execute() =
        FileRepository.queryFiles(FileQueryCondition(page, pageSize, parentId = fileId)).map { toEntry(it) }

    companion object {
        /** Folders (even file types) open in place; scanned documents carry their pictures' count and first page. */
        fun toEntry(bean: FileBean): FileEntry {
            val folder = bean.isDir && bean.fileType % 2 == 0
            val entry = FileEntry(if (folder) 0 else 1, bean, if (folder) null else bean.displayName, folder, bean.isDir)
            val children = if (bean.isDir) FileRepository.getFilesByParent(bean.fileId) else emptyList()
            entry.childCount = children.size
            entry.iconPath = if (bean.isDir) children.filter { !it.isDir }.minByOrNull { it.lastTime }?.let { cover(it) }
                else FileRepository.fileDao.resolvePath(bean.parentId, bean.fileId)
            if (!folder) entry.hint = entry.iconPath
            return entry
        }

        /** A scanned page's picture as the document shows it (its edited copy when there is one). */
        private fun cover(page: FileBean): String? =
            GCoreWrapper.getCore().imgPathHelper.getImgPaths(ResponseFileInfo.of(page), Mode.PictureFrom.HOME_TAB).path
    }
}
