/*
 * Builds one DaoSession over a writable, version-1 download.db when the object is first accessed.
 */
package app.downloaddb.database

import app.util2.AppUtil
import com.cydafen.downloadlib.greendao.generated.DaoSession
import com.cydafen.downloadlib.greendao.generated.DownloadRecordDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

/** The download records' database, opened on first use. */
object DownloadDatabase {
    @JvmField
    val daoSession = DaoSession(object : DatabaseOpenHelper(AppUtil.getContext(), "download.db", 1) {
        // ifNotExists is false, which suits this call because onCreate runs only for a newly
        // created database file.
        override fun onCreate(db: Database) = DownloadRecordDao.createTable(db, false)
    }.writableDb)
}
