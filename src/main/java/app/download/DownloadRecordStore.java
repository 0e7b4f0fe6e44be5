/*
 * Wraps the generated greenDAO DAO in static helpers that add, change, remove and look up download
 * records through the shared DownloadDatabase session. Lookups go by the record's FilePath column,
 * which DownloadTask fills with the target file path.
 */
package app.download;

import com.cydafen.downloadlib.greendao.generated.DownloadRecordDao;
import org.greenrobot.greendao.query.QueryBuilder;

import app.downloaddb.database.DownloadDatabase;
import app.downloaddb.entity.DownloadRecord;

public class DownloadRecordStore {

    public static void insert(DownloadRecord downloadrecord) {
        // insert returns the new row key; it is written back to the entity so that later update
        // and delete calls on the same object hit that row.
        long id = DownloadDatabase.daoSession.getDownloadRecordDao().insert(downloadrecord);
        downloadrecord.id = id;
    }

    public static void update(DownloadRecord downloadrecord) {
        DownloadDatabase.daoSession.getDownloadRecordDao().update(downloadrecord);
    }

    public static void delete(DownloadRecord downloadrecord) {
        DownloadDatabase.daoSession.getDownloadRecordDao().delete(downloadrecord);
    }

    public static void delete(String urlKey) {
        DownloadDatabase.daoSession.getDownloadRecordDao();
        DownloadRecord record = query(urlKey);
        if(record != null) {
            delete(record);
        }

    }

    public static void delete(long downloadRecordId) {
        DownloadDatabase.daoSession.getDownloadRecordDao().deleteByKey(downloadRecordId);
    }

    public static DownloadRecord query(String urlKey) {
        // The urlKey argument is matched against the FilePath column, not the URL column.
        QueryBuilder<DownloadRecord> queryBuilder = DownloadDatabase.daoSession.getDownloadRecordDao().queryBuilder();
        queryBuilder.where(DownloadRecordDao.Properties.FilePath.eq(urlKey));
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // matches.
        return (DownloadRecord)queryBuilder.build().unique();
    }
}
