package app.downloaddb.entity;

/** One download's row: where it goes, its temp file, its source and how far it got. */
public class DownloadRecord {
    public Long id;
    public String filePath;
    public String tempPath;
    public String fileName;
    public String url;
    public String md5;
    public long contentLength;
    public long lengthWritten;

    public DownloadRecord(String filePath, String tempPath, String fileName, String url, String md5) {
        this.filePath = filePath;
        this.tempPath = tempPath;
        this.fileName = fileName;
        this.url = url;
        this.md5 = md5;
    }
}
