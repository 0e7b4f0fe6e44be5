/*
 * Links a task's callback to the DownloadSession that owns it.
 */
package app.download;

public class SessionCallback implements DownloadTask.TaskListener {
    public final DownloadSession session;

    public SessionCallback(DownloadSession session) {
        this.session = session;
    }
}
