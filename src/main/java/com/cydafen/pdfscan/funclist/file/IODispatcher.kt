/*
 * Runs data work off the UI thread on one shared single-thread executor and delivers each result
 * on the Android main thread. Callers use the companion submit, which wraps an IOTask for the
 * shared instance. Tasks run one at a time in submission order, and a failed task reaches its
 * callback as null.
 */
package com.cydafen.pdfscan.funclist.file

import app.filetype.config.task.IOTask
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

/**
 * 只做数据处理, 不允许操作UI相关的数据
 * 耗时任务使用线程池(进行IO等操作)
 */
abstract class IODispatcher {

    companion object {

        /**
         * An object expression is needed because the class is abstract, and lazy creates exactly
         * one shared instance.
         */
        private val dispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { object : IODispatcher() {} }

        fun <T> submit(task: IOTask<out T>, resultCb: ((T) -> Unit)?) {
            dispatcher.submit({ task.execute() }, { resultCb?.invoke(it as T) })
        }
    }

    private val executor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * This wrapper lets a null result pass through, because RxJava 2 streams cannot emit null.
     */
    inner class Holder<T>(val data: T?)

    // Runs the task on the single IO thread and delivers its result on the main thread
    fun <T> submit(task: () -> T, callback: (T?) -> Unit): Disposable {
        return Flowable
            .fromCallable { Holder(task()) }
            .onErrorReturn { Holder<T>(null) }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback.invoke(it.data)
            }
    }

}
