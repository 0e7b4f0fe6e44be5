/*
 * Binds the file store's schema to a database. Construction registers the FileBeanDao
 * configuration, and each session is built from that shared configuration map. OpenHelper creates
 * the FILE_BEAN table when the database is first made.
 */
package com.cydafen.pdfscan.generated.greendao

import android.content.Context
import org.greenrobot.greendao.AbstractDaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper
import org.greenrobot.greendao.identityscope.IdentityScopeType

/** Master of the file store's schema (version 1): opens the database and hands out sessions. */
class DaoMaster(db: Database) : AbstractDaoMaster(db, SCHEMA_VERSION) {
    init {
        registerDaoClass(FileBeanDao::class.java)
    }

    /**
     * By default a session uses a session-wide identity scope, so loading the same row twice in
     * one session gives the same object.
     */
    override fun newSession() = DaoSession(db, IdentityScopeType.Session, daoConfigMap)

    override fun newSession(type: IdentityScopeType) = DaoSession(db, type, daoConfigMap)

    open class OpenHelper(context: Context, name: String) : DatabaseOpenHelper(context, name, SCHEMA_VERSION) {
        override fun onCreate(db: Database) = FileBeanDao.createTable(db, false)
    }

    companion object {
        const val SCHEMA_VERSION = 1
    }
}
