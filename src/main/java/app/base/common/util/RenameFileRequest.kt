/*
 * Runs blocks on Android's main thread, now or after a delay in milliseconds, or on RxJava's io
 * pool; each other method forwards to postDelayed or runAsync, and the returned Disposable is
 * dropped.
 */
package app.base.common.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Task runner: blocks go to the main thread (now or after a delay) or to a background thread.
 */
object RenameFileRequest {
    /**
     * Both return the object itself, so instance.post and scheduler.post reach the same methods.
     */
    val instance get() = this
    val scheduler get() = this

    /**
     * A zero delay still queues the block behind pending main-thread work instead of running it
     * inline.
     */
    fun postDelayed(delayMs: Long, runnable: () -> Unit) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable, delayMs, TimeUnit.MILLISECONDS)
    }

    fun start(delayMs: Long = 0, runnable: () -> Unit) = postDelayed(delayMs, runnable)
    fun schedule(delayMs: Long, runnable: () -> Unit) = postDelayed(delayMs, runnable)
    fun post(delayMs: Long, runnable: () -> Unit) = postDelayed(delayMs, runnable)
    fun runDelayed(delayMs: Long, runnable: () -> Unit) = postDelayed(delayMs, runnable)
    fun runOnUiThreadDelayed(delayMs: Long, runnable: () -> Unit) = postDelayed(delayMs, runnable)
    fun post(runnable: () -> Unit) = postDelayed(0, runnable)
    fun runOnUi(runnable: () -> Unit) = post(runnable)
    fun runOnMain(runnable: () -> Unit) = post(runnable)
    fun runOnUiThread(runnable: () -> Unit) = post(runnable)
    fun onZipped(runnable: () -> Unit) = post(runnable)

    /**
     * io threads come from a pool, so two blocks given here may run at once, in any order.
     */
    fun runAsync(runnable: () -> Unit) {
        Schedulers.io().scheduleDirect(runnable)
    }

    fun runInBackground(runnable: () -> Unit) = runAsync(runnable)
    fun execute(runnable: () -> Unit) = runAsync(runnable)
}
