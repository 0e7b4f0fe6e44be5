/*
 * Lazily creates, on first request, one shared OkHttp call factory, a three-thread download pool
 * and a one-thread dispatch pool. Their public fields can be set beforehand, or cleared to null so
 * that the next call builds fresh instances.
 */
package app.download

import okhttp3.Call
import okhttp3.OkHttpClient
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The call factory and executors the sessions share; DownloadSession clears them when the last session ends. */
object NetworkProvider {
    @JvmField var callFactory: Call.Factory? = null
    @JvmField var downloadExecutor: ThreadPoolExecutor? = null
    @JvmField var dispatchExecutor: ThreadPoolExecutor? = null

    @JvmStatic @Synchronized
    fun defaultCallFactory(): Call.Factory = callFactory ?: OkHttpClient().also { callFactory = it }

    @JvmStatic @Synchronized
    fun defaultDownloadExecutor(): ThreadPoolExecutor = downloadExecutor ?: pool(3).also { downloadExecutor = it }

    @JvmStatic @Synchronized
    fun defaultDispatchExecutor(): ThreadPoolExecutor = dispatchExecutor ?: pool(1).also { dispatchExecutor = it }

    /**
     * Core size equals max size and the queue is unbounded, so extra tasks wait instead of adding
     * threads. Idle threads, core ones included, end after 30 seconds.
     */
    private fun pool(n: Int) = ThreadPoolExecutor(n, n, 30, TimeUnit.SECONDS, LinkedBlockingQueue()).apply { allowCoreThreadTimeOut(true) }
}
