/*
 * Each notifier captures a dispatcher and a listener when it is created. When run on the
 * dispatcher's handler, it calls one DownloadListener method with its stored arguments. The
 * identity check drops callbacks that were queued before the listener was replaced or cleared. For
 * example, a ProgressNotifier posted for listener A does nothing once dispatcher.listener has
 * become B or null.
 */
package app.download

/** Runnables a task posts on its dispatcher's handler; each reaches the listener only while it is still the dispatcher's. */
abstract class Notifier(private val dispatcher: MoveFilesRequest, private val listener: DownloadListener) : Runnable {
    override fun run() {
        // === compares identity, so a listener that is equal but a different object is still
        // skipped.
        if (dispatcher.listener === listener) notify(listener)
    }

    abstract fun notify(listener: DownloadListener)
}

class SuccessNotifier(d: MoveFilesRequest, l: DownloadListener, private val path: String, private val total: Long) : Notifier(d, l) {
    override fun notify(listener: DownloadListener) = listener.onSuccess(path, total)
}

class ProgressNotifier(d: MoveFilesRequest, l: DownloadListener, private val total: Long, private val written: Long) : Notifier(d, l) {
    override fun notify(listener: DownloadListener) = listener.onProgress(total, written)
}

class FailureNotifier(d: MoveFilesRequest, l: DownloadListener, private val code: Int, private val message: String?) : Notifier(d, l) {
    override fun notify(listener: DownloadListener) = listener.onFailure(code, message)
}

class StopNotifier(d: MoveFilesRequest, l: DownloadListener) : Notifier(d, l) {
    override fun notify(listener: DownloadListener) = listener.onStop()
}

class CancelNotifier(d: MoveFilesRequest, l: DownloadListener) : Notifier(d, l) {
    override fun notify(listener: DownloadListener) = listener.onCancel()
}
