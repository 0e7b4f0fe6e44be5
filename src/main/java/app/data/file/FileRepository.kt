/*
 * Manages the current user's files by pairing each FileBean row in fileDao.fileBeanTable with a
 * disk file at the path fileDao.resolvePath(parentId, fileId) gives. Imports and saves stamp the
 * store's userId onto the bean and write the disk file before inserting the row. Deletion removes
 * the row, then the disk file. List queries start from queryByUserId with the store's userId.
 */
package app.data.file

import android.annotation.SuppressLint
import app.data.file.store.UserFileStore
import app.util2.AppUtil
import app.util2.file.FileCleaner
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.generated.greendao.FileBeanDao
import java.io.File
import org.greenrobot.greendao.query.WhereCondition

object FileRepository {
  @SuppressLint("StaticFieldLeak")
  val fileDao = UserFileStore(AppUtil.context, "")
  
  fun importFile(srcFilePath: String, file: FileBean): Boolean {
    file.userId = fileDao.userId
    val destFilePath = fileDao.resolvePath(file.parentId, file.fileId)
    // When copyFile reports -1, the import stops before any row is inserted.
    if (FileCleaner.copyFile(srcFilePath, destFilePath) == -1L) {
      return false
    }
    return fileDao.fileBeanTable.insert(file)
  }
  
  fun deleteFile(file: FileBean): Boolean {
    // A file owned by another user is left untouched and reports false. Otherwise the result
    // reflects only whether the disk file was deleted.
    if (fileDao.userId == file.userId) {
      fileDao.fileBeanTable.delete(file)
      
      val sdPath = fileDao.resolvePath(file.parentId, file.fileId)
      return FileCleaner.deleteFile(sdPath)
    } else {
      return false
    }
  }
  
  //获取文件夹下的文件列表
  fun getFilesByParent(parentId: String): List<FileBean> {
    val f = fileDao.fileBeanTable.queryByUserId(fileDao.userId)
    f.where(FileBeanDao.Properties.ParentId.eq(parentId))
    return f.list() ?: emptyList()
  }
  
  fun getFile(fileId: String): File {
    // The parent ID is read from the stored record because the disk path depends on it.
    val parentId = fileDao.findFileBean(fileId).parentId
    val filePath = fileDao.resolvePath(parentId, fileId)
    return File(filePath)
  }
  
  fun getFileInfo(fileId: String): FileBean {
    return fileDao.findFileBean(fileId)
  }
  
  // 保存文件
  fun saveFile(file: FileBean): Boolean {
    file.userId = fileDao.userId
    val sdPath = fileDao.resolvePath(file.parentId, file.fileId)
    if (FileCleaner.createFile(sdPath)) {
      if (fileDao.fileBeanTable.insert(file)) {
        // The fileId-to-parentId cache is updated only after both the empty file and the row were
        // created.
        fileDao.fileIdToParentId[file.fileId] = file.parentId
        return true
      }
    }
    return false
  }
  
  // 根据条件查询文件，根据文件名或父ID或类型等
  fun queryFiles(condition: FileQueryCondition): List<FileBean> {
    val fileBeanTable = fileDao.fileBeanTable
    val userId = fileDao.userId
    
    val queries = mutableListOf<WhereCondition>()
    condition.parentId?.let {
      queries.add(FileBeanDao.Properties.ParentId.eq(it))
    }
    condition.displayName?.let {
      queries.add(FileBeanDao.Properties.DisplayName.eq(it))
    }
    condition.isDir?.let {
      queries.add(FileBeanDao.Properties.IsDir.eq(if (it) 1 else 0))
    }
    if (condition.fileType != -1) {
      queries.add(FileBeanDao.Properties.FileType.eq(condition.fileType))
    }
    // With no filter set, the query returns nothing rather than every file of the user. A fileType
    // of -1 means no type filter.
    if (queries.isEmpty()) {
      return emptyList()
    }
    val f = fileBeanTable.queryByUserId(userId)
    f.where(
      FileBeanDao.Properties.UserId.eq(userId),
      *queries.toTypedArray()
    )
    val (page, pageSize) = condition
    // Example: page 2 and pageSize 20 set the offset to 40 and the limit to 20.
    if (page >= 0 && pageSize > 0) {
      f.offset(if (page < 0 || pageSize <= 0) 0 else (page * pageSize).toInt())
      f.limit(condition.pageSize)
    }
    return f.list() ?: emptyList()
  }
}
