/*
 * Fetches a URL over OkHttp into a local file, resuming at a given offset, and turns every outcome
 * into a LoadMoreRequest code and message. downloadFile builds a call carrying a Range header,
 * checks the response, and passes the body stream to saveStream. saveStream writes 4 KB chunks
 * through a RandomAccessFile and reports each running total to the ProgressListener. Code 0 means
 * success, 20001 means an I/O, empty-body or length error, and 20002 means the stopped flag was
 * seen; any other non-success code is the HTTP status itself.
 */
package app.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.internal.Util;
import app.util2.file.FileCleaner;
import okhttp3.Call;
import okhttp3.ResponseBody;

public class FileDownloader {

    public final Call.Factory callFactory;
    public final ProgressListener listener;
    /**
     * Checked before each chunk read; once it is true the copy loop ends with 20002 and leaves the
     * partial file on disk.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Final byte count of the file, set only when the stream reaches its end.
     */
    public long bytesDownloaded = 0L;

    public FileDownloader(Call.Factory callFactory, ProgressListener listener) {
        this.callFactory = callFactory;
        this.listener = listener;
    }

    public LoadMoreRequest downloadFile(String url, String filePath,
                                        long contentSize, long startOffsets) {
        Call call = buildCall(url, startOffsets);
        ResponseBody body = null;
        LoadMoreRequest result = null;
        try {
            okhttp3.Response response = call.execute();

            // A non-2xx response returns the HTTP status code and message as the result, without
            // touching the file.
            if (!response.isSuccessful()) {
                result = new LoadMoreRequest(response.code(), response.message());
                return result;
            }

            body = response.body();
            if (body == null) {
                result = new LoadMoreRequest(20001, "response body is null");
                return result;
            }

            // For example, asking for "bytes=1500-" and getting 200 means the whole body is sent
            // again. The offset becomes 0, so saveStream deletes the old file and writes from the
            // start.
            if (startOffsets > 0L && response.code() != 206) {
                // The range was not honoured, so the body holds the whole file from the start.
                startOffsets = 0L;
            }

            InputStream inputStream = body.byteStream();

            result = saveStream(inputStream, filePath, contentSize, startOffsets);
            // Runs only when saveStream finished the whole stream successfully.
            if (result.code == 0) {
                // onDownloadCompleted fires only on code 0, after bytesDownloaded has been set by
                // saveStream.
                listener.onDownloadCompleted(bytesDownloaded);
            }

            return result;
        } catch (IOException e) {
            // Network failures and call.execute failures map to 20001 with the exception message.
            result = new LoadMoreRequest(20001, e.getMessage());
            return result;
        } finally {
            // The body is closed on every path, including the early returns and exceptions.
            Util.closeQuietly(body);
        }
    }

    /**
     * The Range header is added even at offset 0, where it reads "bytes=0-".
     */
    public final Call buildCall(String url, long startOffsets) {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder();
        request.url(url);
        // resume 续传模式
        request.addHeader("RANGE", "bytes=" + startOffsets + "-");
        return this.callFactory.newCall(request.build());
    }

    public final LoadMoreRequest saveStream(InputStream inputStream, String filePath, long contentSize, long startOffsets) {
        File writeFile = new File(filePath);

        File parent = writeFile.getParentFile();
        // 确保有目录
        FileCleaner.INSTANCE.ensureDirectory(parent);

        if (startOffsets == 0) {
            // "rw" mode does not truncate an existing file, so without this delete, old bytes past
            // the new end would remain when starting from 0.
            FileCleaner.deleteFile(writeFile);
        }

        RandomAccessFile outputStream = null;
        LoadMoreRequest result = null;

        try {
            outputStream = new RandomAccessFile(writeFile, "rw");
            if (startOffsets > 0L) {
                // Writing continues right after the bytes already saved.
                outputStream.seek(startOffsets);
            }

            long lengthWritten = 0L;
            byte[] buffer = new byte[4096];

            while(true) {
                if (this.stopped.get()) {
                    result = new LoadMoreRequest(20002,
                            "download is stop");
                    break;
                }

                int read = inputStream.read(buffer);
                if (read == -1) {
                    // For example, resuming at 1500 and reading 500 more bytes gives 2000.
                    this.bytesDownloaded = startOffsets + lengthWritten;
                    // A contentSize of 0 or less skips the length check; a known size that differs
                    // from the total returns 20001.
                    if (contentSize > 0 && contentSize != this.bytesDownloaded) {
                        result = new LoadMoreRequest(20001,
                                "bytesWritten no equal contentSize");
                    } else {
                        result = new LoadMoreRequest(0, "download file success");
                    }
                    break;
                }

                outputStream.write(buffer, 0, read);
                lengthWritten += (long)read;
                long bytesDownloaded = startOffsets + lengthWritten;
                // The running total includes the resume offset, so progress is absolute, not just
                // this request's bytes.
                this.listener.onDownloadProgress(bytesDownloaded);
            }
            return result;
        } catch (IOException e) {
            result = new LoadMoreRequest(20001,
                    e.getMessage());
            return result;
        } finally {
            Util.closeQuietly(outputStream);
        }
    }

    public interface ProgressListener {
        void onDownloadProgress(long bytesWritten);

        void onDownloadCompleted(long bytesDownloaded);
    }

}
