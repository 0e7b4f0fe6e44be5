/*
 * Maps FileBean objects to rows of the FILE_BEAN table, keyed by the text FILE_ID. The Properties
 * ordinals, the column order in createTable, the 1-based bind positions and the cursor offsets in
 * readEntity all follow one order, so a column added or moved must change all four together.
 * Writes go through bindValues, which clears a statement and refills it via bind. Reads go through
 * readEntity, which turns NULL text columns into empty strings.
 */
package com.cydafen.pdfscan.generated.greendao

import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import com.cydafen.pdfscan.datarepo.bean.FileBean
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseStatement
import org.greenrobot.greendao.internal.DaoConfig

/** DAO for table "FILE_BEAN", in the form greenDAO's generator gives. */
class FileBeanDao(config: DaoConfig, daoSession: DaoSession? = null) : AbstractDao<FileBean, String>(config, daoSession) {

    /**
     * Each ordinal is the column's place in the table and its cursor offset; the true flag marks
     * FileId as the primary key.
     */
    object Properties {
        @JvmField val FileId = Property(0, String::class.java, "fileId", true, "FILE_ID")
        @JvmField val UserId = Property(1, String::class.java, "userId", false, "USER_ID")
        @JvmField val ParentId = Property(2, String::class.java, "parentId", false, "PARENT_ID")
        @JvmField val IsDir = Property(3, Boolean::class.javaPrimitiveType, "isDir", false, "IS_DIR")
        @JvmField val DisplayName = Property(4, String::class.java, "displayName", false, "DISPLAY_NAME")
        @JvmField val FileType = Property(5, Byte::class.javaPrimitiveType, "fileType", false, "FILE_TYPE")
        @JvmField val Access = Property(6, Int::class.javaPrimitiveType, "access", false, "ACCESS")
        @JvmField val LastTime = Property(7, Long::class.javaPrimitiveType, "lastTime", false, "LAST_TIME")
        @JvmField val ExtraData = Property(8, String::class.java, "extraData", false, "EXTRA_DATA")
        @JvmField val ExtName = Property(9, String::class.java, "extName", false, "EXT_NAME")
        @JvmField val FileSize = Property(10, Long::class.javaPrimitiveType, "fileSize", false, "FILE_SIZE")
        @JvmField val Md5 = Property(11, String::class.java, "md5", false, "MD5")
    }

    companion object {
        const val TABLENAME = "FILE_BEAN"

        fun createTable(db: Database, ifNotExists: Boolean) {
            val constraint = if (ifNotExists) "IF NOT EXISTS " else ""
            // Of the text columns only FILE_ID is required; the numeric columns are NOT NULL, and
            // bind writes a number for each of them.
            db.execSQL("CREATE TABLE $constraint\"FILE_BEAN\" (\"FILE_ID\" TEXT PRIMARY KEY NOT NULL ,\"USER_ID\" TEXT," +
                    "\"PARENT_ID\" TEXT,\"IS_DIR\" INTEGER NOT NULL ,\"DISPLAY_NAME\" TEXT,\"FILE_TYPE\" INTEGER NOT NULL ," +
                    "\"ACCESS\" INTEGER NOT NULL ,\"LAST_TIME\" INTEGER NOT NULL ,\"EXTRA_DATA\" TEXT,\"EXT_NAME\" TEXT," +
                    "\"FILE_SIZE\" INTEGER NOT NULL ,\"MD5\" TEXT);")
        }

        fun dropTable(db: Database, ifExists: Boolean) {
            db.execSQL("DROP TABLE " + (if (ifExists) "IF EXISTS " else "") + "\"FILE_BEAN\"")
        }
    }

    /**
     * Bind positions are the ordinal plus one, e.g. ExtName (ordinal 9) goes to position 10; isDir
     * is stored as 1 or 0, and fileType is widened to a long.
     */
    private fun bind(bindString: (Int, String) -> Unit, bindLong: (Int, Long) -> Unit, e: FileBean) {
        bindString(1, e.fileId); bindString(2, e.userId); bindString(3, e.parentId)
        bindLong(4, if (e.isDir) 1 else 0); bindString(5, e.displayName); bindLong(6, e.fileType.toLong())
        bindLong(7, e.access.toLong()); bindLong(8, e.lastTime); bindString(9, e.extraData)
        bindString(10, e.extName); bindLong(11, e.fileSize); bindString(12, e.md5)
    }

    override fun bindValues(stmt: DatabaseStatement, entity: FileBean) {
        // Clearing first leaves no value from an earlier use of the statement.
        stmt.clearBindings()
        bind(stmt::bindString, stmt::bindLong, entity)
    }

    override fun bindValues(stmt: SQLiteStatement, entity: FileBean) {
        stmt.clearBindings()
        bind(stmt::bindString, stmt::bindLong, entity)
    }

    override fun readKey(cursor: Cursor, offset: Int): String = cursor.getString(offset)

    override fun readEntity(cursor: Cursor, offset: Int) = FileBean().also { readEntity(cursor, it, offset) }

    override fun readEntity(cursor: Cursor, entity: FileBean, offset: Int) {
        // A NULL text column reads as an empty string, so a row without USER_ID gives userId ""
        // rather than null.
        fun str(i: Int) = cursor.getString(offset + i) ?: ""
        entity.fileId = str(0); entity.userId = str(1); entity.parentId = str(2)
        // Any nonzero IS_DIR reads as true; FILE_TYPE is read as a short and narrowed to a byte,
        // matching the byte that bind writes.
        entity.isDir = cursor.getShort(offset + 3).toInt() != 0; entity.displayName = str(4)
        entity.fileType = cursor.getShort(offset + 5).toByte(); entity.access = cursor.getInt(offset + 6)
        entity.lastTime = cursor.getLong(offset + 7); entity.extraData = str(8); entity.extName = str(9)
        entity.fileSize = cursor.getLong(offset + 10); entity.md5 = str(11)
    }

    /**
     * The key is the text FILE_ID the entity already holds, so SQLite's rowId is not used.
     */
    override fun updateKeyAfterInsert(entity: FileBean, rowId: Long): String = entity.fileId

    override fun getKey(entity: FileBean?): String? = entity?.fileId

    /**
     * An empty fileId counts as no key.
     */
    override fun hasKey(entity: FileBean) = entity.fileId.isNotEmpty()

    override fun isEntityUpdateable() = true
}
