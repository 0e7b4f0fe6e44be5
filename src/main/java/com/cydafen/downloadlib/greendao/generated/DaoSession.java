/*
 * Builds the greenDAO session for the download database. It has one DAO, for DownloadRecord, which
 * is created from its config and registered, so the session's generic entity calls reach it.
 */
package com.cydafen.downloadlib.greendao.generated;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.downloaddb.entity.DownloadRecord;

/** greenDAO session over the download database (generated code's shape). */
public class DaoSession extends AbstractDaoSession {
    private final DownloadRecordDao downloadRecordDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, DownloadRecordDao.class);
        // With no identity scope, each load builds a new DownloadRecord object rather than
        // returning one cached for the same key.
        config.initIdentityScope(IdentityScopeType.None);
        downloadRecordDao = new DownloadRecordDao(config, this);
        registerDao(DownloadRecord.class, downloadRecordDao);
    }

    public DownloadRecordDao getDownloadRecordDao() {
        return downloadRecordDao;
    }
}
