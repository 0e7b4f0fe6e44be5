/*
 * Runs one download on a worker thread and decides whether to reuse a finished file, resume a
 * partial one, or start over. It reads the stored record for the target path and compares it with
 * the files on disk. Then it drives FileDownloader to write into filePath plus ".tmp", and moves
 * that temp file into place only after an optional MD5 check. TaskProgressListener carries the
 * downloader's progress and completion back here, where they are saved into the record store. Each
 * outcome unregisters the owning session and, if a listener is set, posts one success, failure,
 * cancel or stop notifier through that session's dispatcher handler.
 */
package app.download;

import android.os.ConditionVariable;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.downloaddb.entity.DownloadRecord;
import app.util2.file.FileCleaner;
import app.util2.hash.Md5Hasher;
import kotlin.text.StringsKt;

/**
 * 任务主体，确保任务正常被执行
 * 执行下载、写数据库，并回调结果
 */
public class DownloadTask implements Runnable {
    public final String url;
    public final DownloadTask.TaskListener callback;
    public long downloadedBytes = 0L;
    public final String filePath;
    public final String tempPath;
    public final String fileName;

    public final String md5;

    public final FileDownloader downloader;
    /**
     * Starts open, is closed when run begins and reopened on each exit path, so a thread calling
     * block() waits until run has finished.
     */
    public final ConditionVariable doneSignal = new ConditionVariable(true);

    /**
     * Checked only after a 20002 result. Set means cancel, and the record is kept. Clear means
     * stop, and the record is deleted.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public DownloadRecord record = null;

    public DownloadTask(DownloadConfig config) {
        this.url = config.url;
        this.fileName = config.fileName;
        this.filePath = config.filePath;
        // For example, "/sdcard/a.apk" downloads into "/sdcard/a.apk.tmp". The real path is only
        // written by the final move.
        this.tempPath = this.filePath + ".tmp";
        this.md5 = config.md5;
        this.callback = config.callback;
        this.downloader = new FileDownloader(config.callFactory != null ?
                config.callFactory : NetworkProvider.defaultCallFactory(), new DownloadTask.TaskProgressListener());
    }

    @Override
    public void run() {
        boolean fileExists = false;
        doneSignal.close();
        this.record = DownloadRecordStore.query(this.filePath);
        if (this.record != null) {
            File recFile = null;
            // 根据URL来判断，如果URL变了，那就需要重新下载
            if (this.url.equals(this.record.url)) {
                // 保存的文件存在，且 contentLength = lengthWritten
                if (this.record.contentLength != 0L && this.record.contentLength == this.record.lengthWritten &&
                        (recFile = new File(this.record.filePath)).exists() &&
                        recFile.length() == this.record.contentLength &&
                        (TextUtils.isEmpty(this.md5) ||
                                this.md5.equalsIgnoreCase(this.record.md5))) {
                    // Reuse needs every check to pass: the same URL, a known length fully written,
                    // the saved file present with exactly that length, and either no expected MD5
                    // or one equal to the stored MD5.
                    fileExists = true;
                }
            }

            if (fileExists) {
                // 文件已下载完成
                this.downloadedBytes = this.record.contentLength;
                // downloadedBytes now equals the target passed in, so the second test in
                // updateProgress holds and the full length is saved and posted before success.
                this.updateProgress(this.downloadedBytes);
            } else {
                // 文件未下载完成，查看临时文件，获取当前进度
                File tempFile = new File(this.tempPath);
                if (tempFile.exists()) {
                    // 临时文件写入长度小于写入的数据?
                    // 临时文件地址不是当前下载地址?
                    // url不是当前url
                    // md5与当前md5不匹配，那么就需要全新下载
                    if (tempFile.length() < this.record.lengthWritten ||
                            !this.tempPath.equals(this.record.tempPath) ||
                            !this.url.equals(this.record.url) ||
                            !this.md5.equalsIgnoreCase(this.record.md5)) {
                        DownloadRecordStore.delete(this.record);
                        this.record = null;
                    }
                } else {
                    // 临时文件不存在，直接删除record
                    DownloadRecordStore.delete(this.record);
                    this.record = null;
                }
            }
        }

        // 文件已存在，直接返回对应结果
        if (fileExists) {
            this.notifySuccess();
        } else {
            // 不存在则下载文件
            this.prepareRecord(true);
            // 下载文件，并回调写入数据库，临时文件转存新地址
            LoadMoreRequest result = this.downloadFile();
            // 20004 时丢弃旧记录，重新下载一次
            if (result.code == 20004) {
                // When the first attempt returns 20004, the record is replaced and the download
                // runs one more time. Whatever the second attempt returns is handled below.
                this.prepareRecord(false);
                result = this.downloadFile();
            }

            if (result.code == 0) {
                fileExists = true;
                if (!TextUtils.isEmpty(this.md5)) {
                    // The hash is taken from the temp file before the move, so a mismatching
                    // download never replaces the file at filePath.
                    String fileMd5 = Md5Hasher.getFileMd5(new File(tempPath));
                    if (TextUtils.isEmpty(fileMd5) || !StringsKt.equals(fileMd5, md5, true)) {
                        fileExists = false;
                    }
                }
                if (!fileExists) {
                    // On MD5 mismatch the record is deleted, so the next run cannot resume from
                    // it, and failure 20005 is posted.
                    DownloadRecordStore.delete(this.record);
                    SessionCallback sessionCallback = (SessionCallback) this.callback;
                    DownloadSession.unregister(sessionCallback.session);
                    MoveFilesRequest dispatcher = sessionCallback.session.dispatcher;
                    DownloadListener listener = dispatcher.listener;
                    if (listener != null) {
                        dispatcher.handler.post(new FailureNotifier(dispatcher, listener,
                                20005, "md5 no match"));
                    }
                    // The signal is reopened before this early return; otherwise threads waiting
                    // in block() would never wake up.
                    doneSignal.open();
                    return;
                }

                // The finished file is moved to its real path only after the status check and the
                // optional hash check.
                FileCleaner.INSTANCE.moveFile(tempPath, filePath);
                this.notifySuccess();
            } else if (result.code == 20002) {
                // 如果是暂停
                SessionCallback sessionCallback = (SessionCallback) this.callback;
                // Cancel keeps the record, so a later run can resume from the saved lengthWritten.
                if (cancelled.get()) {
                    DownloadSession.unregister(sessionCallback.session);
                    MoveFilesRequest dispatcher = sessionCallback.session.dispatcher;
                    DownloadListener listener = dispatcher.listener;
                    if (listener != null) {
                        dispatcher.handler.post(new CancelNotifier(dispatcher, listener));
                    }
                } else {
                    // Stop deletes the record, so the next run starts again from zero.
                    DownloadRecordStore.delete(this.record);
                    DownloadSession.unregister(sessionCallback.session);
                    MoveFilesRequest dispatcher = sessionCallback.session.dispatcher;
                    DownloadListener listener = dispatcher.listener;
                    if (listener != null) {
                        dispatcher.handler.post(new StopNotifier(dispatcher, listener));
                    }
                }
            } else {
                // 其他错误
                this.reportResult(result);
            }
        }

        doneSignal.open();
    }

    public final void notifySuccess() {
        SessionCallback sessionCallback = (SessionCallback) this.callback;
        // The total is downloadedBytes, which comes either from the reused record's contentLength
        // or from onDownloadCompleted.
        long totalBytes = this.downloadedBytes;
        DownloadSession.unregister(sessionCallback.session);
        DownloadSession session = sessionCallback.session;
        MoveFilesRequest dispatcher = session.dispatcher;
        DownloadListener listener = dispatcher.listener;
        if (listener != null) {
            dispatcher.handler.post(new SuccessNotifier(dispatcher, listener,
                    session.filePath, totalBytes));
        }
     }

    /**
     * Only a 20005 result deletes the record; other failures keep it, so a new session can resume
     * from the saved progress.
     */
    public final void reportResult(LoadMoreRequest result) {
        if (result.code == 20005) {
            DownloadRecordStore.delete(this.record);
        }

        SessionCallback sessionCallback = (SessionCallback) this.callback;
        DownloadSession.unregister(sessionCallback.session);
        MoveFilesRequest dispatcher = sessionCallback.session.dispatcher;
        DownloadListener listener = dispatcher.listener;
        if (listener != null) {
            dispatcher.handler.post(new FailureNotifier(dispatcher, listener,
                    result.code, result.message));
        }
    }

    /**
     * With true, an existing record is kept for resuming; with false, it is deleted first. In both
     * cases a missing record is created and inserted, so record is never null afterwards.
     */
    public final void prepareRecord(boolean release) {
        if (!release) {
            DownloadRecordStore.delete(this.record);
            this.record = null;
        }

        if (this.record == null) {
            this.record = new DownloadRecord(this.filePath,
                    this.tempPath, fileName, this.url, this.md5);
            DownloadRecordStore.insert(this.record);
        }
    }

    public final LoadMoreRequest downloadFile() {
        // The stored contentLength becomes the expected size, and lengthWritten becomes the resume
        // offset sent in the Range header.
        return this.downloader.downloadFile(this.url, this.tempPath,
                this.record.contentLength, this.record.lengthWritten);
    }

    /**
     * 将进度通知给上层
     * @param totalLengthWritten 进度
     */
    public final void updateProgress(long totalLengthWritten) {
        // A step is saved and posted if it adds at least one percent of downloadedBytes since the
        // last save, or if it reaches downloadedBytes. For example, with 50000 bytes a step must
        // add 500 bytes. During a transfer downloadedBytes is still 0 until completion, so the
        // threshold is 0 and each chunk is saved.
        if (totalLengthWritten - this.record.lengthWritten >= this.downloadedBytes / 100L ||
                totalLengthWritten == this.downloadedBytes) {
            this.record.lengthWritten = totalLengthWritten;
            DownloadRecordStore.update(this.record);
            MoveFilesRequest dispatcher = ((SessionCallback) this.callback).session.dispatcher;
            DownloadListener listener = dispatcher.listener;
            if (listener != null) {
                dispatcher.handler.post(new ProgressNotifier(dispatcher, listener,
                        this.downloadedBytes, totalLengthWritten));
            }
        }
    }

    /**
     * Bridges FileDownloader callbacks to this task: progress goes through updateProgress, and
     * completion stores the final length in the record.
     */
    public class TaskProgressListener implements FileDownloader.ProgressListener {

        private TaskProgressListener() {
        }

        @Override
        public void onDownloadProgress(long bytesWritten) {
            DownloadTask.this.updateProgress(bytesWritten);
        }

        @Override
        public void onDownloadCompleted(long bytesDownloaded) {
            DownloadTask.this.downloadedBytes = bytesDownloaded;
            // Saving contentLength here, together with lengthWritten, is what lets the reuse check
            // in run recognise the file as complete next time.
            DownloadTask.this.record.contentLength = bytesDownloaded;
            DownloadRecordStore.update(DownloadTask.this.record);
        }
    }

    // 任务监听
    public interface TaskListener {
    }

}
