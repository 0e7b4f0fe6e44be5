/*
 * Starts a download for one target file path and makes sure only one is running per path at a
 * time. start() hands off to the dispatch executor, which either reports error 20006 for a path
 * already in the registry or registers this session, builds its DownloadTask and runs it on a
 * download executor. The static sessions map is shared by all sessions, and DownloadTask removes
 * its own entry through unregister when it finishes. Removing the last entry clears
 * NetworkProvider's shared call factory and executors.
 */
package app.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import app.util2.file.FileCleaner;

// session对应一个任务
public class DownloadSession {

    /**
     * Registry of running sessions, keyed by target file path; concurrent because entries are
     * added on the dispatch thread and removed from download threads.
     */
    public static final Map<String, DownloadSession> sessions = new ConcurrentHashMap<>();

    public final MoveFilesRequest dispatcher = new MoveFilesRequest();

    public final String filePath;

    public final DownloadConfig config;

    public DownloadTask task = null;

    public DownloadSession(String url, String filePath) {
        this.filePath = filePath;
        // The file name passed to the task config is taken from the last part of filePath.
        this.config = new DownloadConfig(url, filePath, FileCleaner.INSTANCE.getFileName(filePath));
    }

    public void start() {
        NetworkProvider.defaultDispatchExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // already exist a task...
                DownloadSession session = DownloadSession.this;
                // The duplicate check happens before this session is registered, so a second
                // session for the same path posts a failure and never creates a task.
                if(DownloadSession.sessions.get(session.filePath) != null) {
                    MoveFilesRequest dispatcher = session.dispatcher;
                    DownloadListener listener = dispatcher.listener;
                    if (listener != null) {
                        dispatcher.handler.post(new FailureNotifier(dispatcher, listener, 20006,
                                "not allow start task, because already exist a task with the same filepath."));
                    }
                } else {
                    // The callback has to be a SessionCallback, because DownloadTask casts it back
                    // to reach this session's dispatcher.
                    session.config.callback = new SessionCallback(session);
                    session.task = new DownloadTask(session.config);
                    sessions.put(session.filePath, session);
                    MoveFilesRequest dispatcher = session.dispatcher;
                    DownloadTask task = session.task;
                    // The dispatcher's executor is used if one is set; otherwise the shared
                    // default download executor runs the task.
                    ThreadPoolExecutor executor = dispatcher.executor;
                    (executor == null ? NetworkProvider.defaultDownloadExecutor() : executor).execute(task);
                }
            }
        });
    }

    public static void unregister(DownloadSession session) {
        sessions.remove(session.filePath);
        // Once no session is left, NetworkProvider's static call factory and both executors are
        // dropped.
        if (sessions.size() == 0) {
            NetworkProvider.callFactory = null;
            NetworkProvider.downloadExecutor = null;
            NetworkProvider.dispatchExecutor = null;
        }
    }
}
