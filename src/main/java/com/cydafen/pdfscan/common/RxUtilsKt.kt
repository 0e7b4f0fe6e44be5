/*
 * Runs a task on a background worker and hands its result, or its error, back on the Android main
 * thread. It returns the Disposable, so callers can dispose it to stop delivery.
 */
@file:JvmName("RxUtilsKt")

package com.cydafen.pdfscan.common

import app.log.AppLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * One lazily created worker thread is shared by every runAsync call, so tasks run one at a time in
 * the order they were submitted.
 */
private val executor by lazy {
    Executors.newSingleThreadExecutor()
}

fun <T> runAsync(task: () -> T, callback: (item: T) -> Unit, onError: ((Throwable) -> Unit)? = null)
        : Disposable {
    // RxJava 2 does not allow null values, so a task that returns null reaches onError as a
    // NullPointerException instead of reaching callback.
    return Flowable.fromCallable(Callable<T> {
        task()
    }).subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<T> { t ->
                callback(t)
            }, Consumer<Throwable> { t ->
                AppLog.log("ioAsync", "error = $t")
                // Errors are logged and printed even when no onError handler is given.
                t.printStackTrace()
                onError?.invoke(t)
            })
}
