/*
 * Maps DownloadRecord objects to rows of DOWNLOAD_RECORD. Properties gives the columns in order,
 * and createTable builds the table. bindValues writes an entity's fields to a statement in that
 * same order, and readEntity reads them back from a cursor, starting at a given column offset. The
 * key is the nullable id, which the row id fills after an insert.
 */
package com.cydafen.downloadlib.greendao.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.downloaddb.entity.DownloadRecord;

/** greenDAO DAO of table DOWNLOAD_RECORD (what greenDAO's Gradle generator writes for DownloadRecord). */
public class DownloadRecordDao extends AbstractDao<DownloadRecord, Long> {
    public static final String TABLENAME = "DOWNLOAD_RECORD";

    /**
     * Ordinals 0 to 7 match the column order of createTable, the bind indexes minus one, and the
     * cursor offsets in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property TempPath = new Property(2, String.class, "tempPath", false, "TEMP_PATH");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Md5 = new Property(5, String.class, "md5", false, "MD5");
        public final static Property ContentLength = new Property(6, long.class, "contentLength", false, "CONTENT_LENGTH");
        public final static Property LengthWritten = new Property(7, long.class, "lengthWritten", false, "LENGTH_WRITTEN");
    }

    public DownloadRecordDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The two length columns are NOT NULL, like the primitive long properties; ifNotExists
        // lets the call run safely against a database that already has the table.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOWNLOAD_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"FILE_PATH\" TEXT,\"TEMP_PATH\" TEXT,\"FILE_NAME\" TEXT,\"URL\" TEXT,\"MD5\" TEXT,"
                + "\"CONTENT_LENGTH\" INTEGER NOT NULL,\"LENGTH_WRITTEN\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DownloadRecord e) {
        // Clearing first leaves any parameter that is not bound as NULL, so a null id or null text
        // gives NULL instead of a value left from an earlier row.
        stmt.clearBindings();
        if (e.id != null) stmt.bindLong(1, e.id);
        // Text fields go to parameters 2 to 6 in column order, so filePath is bound at 2 and md5
        // at 6.
        String[] texts = {e.filePath, e.tempPath, e.fileName, e.url, e.md5};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
        stmt.bindLong(7, e.contentLength);
        stmt.bindLong(8, e.lengthWritten);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadRecord e) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), e);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null id rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownloadRecord readEntity(Cursor cursor, int offset) {
        // Starts from an empty record and lets the other readEntity fill in every field.
        DownloadRecord e = new DownloadRecord(null, null, null, null, null);
        readEntity(cursor, e, offset);
        return e;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadRecord e, int offset) {
        e.id = readKey(cursor, offset);
        e.filePath = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        e.tempPath = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        e.fileName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        e.url = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        e.md5 = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // The length columns can't be NULL, so they are read without a null check.
        e.contentLength = cursor.getLong(offset + 6);
        e.lengthWritten = cursor.getLong(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadRecord e, long rowId) {
        e.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DownloadRecord e) {
        // A null entity gives a null key instead of failing.
        return e != null ? e.id : null;
    }

    @Override
    public boolean hasKey(DownloadRecord e) {
        // An entity without an id has not been inserted yet.
        return e.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
