/*
 * Holds the settings one download task is built from: source URL, target path and name, an
 * optional expected MD5, an optional call factory, and the completion callback.
 */
package app.download;

import okhttp3.Call;

public class DownloadConfig {
    public final String url;
    public final String filePath;
    public final String fileName;
    public String md5 = "";
    public Call.Factory callFactory = null;
    public DownloadTask.TaskListener callback = null;

    public DownloadConfig(String url, String filePath, String fileName) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
    }
}
