/*
 * Gives each session its own FileBeanDao, built on a clone of the shared configuration. The clone
 * carries an identity scope of the session's type, so entity caches stay per session.
 */
package com.cydafen.pdfscan.generated.greendao

import com.cydafen.pdfscan.datarepo.bean.FileBean
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.AbstractDaoSession
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.identityscope.IdentityScopeType
import org.greenrobot.greendao.internal.DaoConfig

class DaoSession(
    db: Database, type: IdentityScopeType,
    daoConfigMap: Map<Class<out AbstractDao<*, *>>, DaoConfig>
) : AbstractDaoSession(db) {
    /**
     * Registering the DAO under FileBean sends the session's entity-level calls to it.
     */
    val fileBeanDao = FileBeanDao(daoConfigMap.getValue(FileBeanDao::class.java).clone().apply { initIdentityScope(type) }, this)

    init {
        registerDao(FileBean::class.java, fileBeanDao)
    }
}
