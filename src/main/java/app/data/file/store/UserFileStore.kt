package app.data.file.store

import android.content.Context
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.generated.greendao.DaoMaster
import com.cydafen.pdfscan.generated.greendao.FileBeanDao
import org.greenrobot.greendao.query.QueryBuilder
import java.io.File

/**
 * One user's file store: the FileBean table (greenDAO, database "file_store.db") and the files
 * themselves under filesDir/userfiles/<userId>/<parentId>/<fileId>: a document's pictures lie in the folder named
 * by its fileId.
 */
class UserFileStore(context: Context, val userId: String) {
    val dao: FileBeanDao = DaoMaster(DaoMaster.OpenHelper(context, "file_store.db").writableDb).newSession().fileBeanDao
    private val root = File(context.filesDir, "userfiles" + File.separator + userId)
    val fileIdToParentId = HashMap<String, String>()
    val fileBeanTable = FileBeanTable()

    inner class FileBeanTable {
        fun insert(bean: FileBean) = dao.insertOrReplace(bean) != -1L
        fun delete(bean: FileBean) = dao.delete(bean)
        fun queryByUserId(userId: String): QueryBuilder<FileBean> =
            dao.queryBuilder().where(FileBeanDao.Properties.UserId.eq(userId))
    }

    fun findFileBean(fileId: String): FileBean = dao.load(fileId)

    /** Rows of the top level (parentId "") keep their files in "root", apart from the folders of documents. */
    fun resolvePath(parentId: String, fileId: String) = File(File(root, parentId.ifEmpty { "root" }), fileId).absolutePath
}
