package libs.app.pdf.funcs.browser.sdcard

import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileDirBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import java.io.File

/**
 * The device browser's place: dirList is the path from the start folder (the last one is shown),
 * currentIndex the depth Back stops at; fileList the shown folder's folders, then its files.
 */
class FileDataManager {
    val dirList = ArrayList<FileDirBean>()
    val fileList = ArrayList<FileItemBean>()
    var currentIndex = 0
    var convertType = ConvertType.NONE
    private var callback: ((ArrayList<FileDirBean>, ArrayList<FileItemBean>) -> Unit)? = null

    fun setDataChangeCallback(callback: ((ArrayList<FileDirBean>, ArrayList<FileItemBean>) -> Unit)?) {
        this.callback = callback
    }

    fun loadDirectory() {
        val dir = dirList.lastOrNull() ?: return
        val children = File(dir.dirPath).listFiles()?.filterNot { it.name.startsWith(".") } ?: emptyList()
        fileList.clear()
        children.filter { it.isDirectory }.sortedBy { it.name.lowercase() }.mapTo(fileList) { FileItemBean(it.absolutePath, FileType.FOLDER) }
        children.filter { it.isFile }.sortedBy { it.name.lowercase() }.mapTo(fileList) { GCoreWrapper.instance.dataManager.bean(it.absolutePath) }
        callback?.invoke(dirList, fileList)
    }

    fun refresh() = loadDirectory()
}
