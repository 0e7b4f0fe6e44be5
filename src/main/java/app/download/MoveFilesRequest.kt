package app.download

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ThreadPoolExecutor

/** A session's dispatcher: its listener, the main-thread handler that notifies it, and an optional download executor. */
class MoveFilesRequest {
    @JvmField var listener: DownloadListener? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var executor: ThreadPoolExecutor? = null
}
