package com.cydafen.pdfscan.common.ui.basebinding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 *
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    /** 初始值赋值为 false */
    private val pending = AtomicBoolean(false)

    /**
     * 通知Active状态的观察者改变
     */
    @MainThread
    fun call() {
        setValue(null)
    }

    /**
     * 收到 onChange 通知是否需要分发给观察者。
     */
    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // The pending flag is shared by all observers. Only the first one to run after a new value
        // receives it, and the rest skip it.
        super.observe(owner, Observer { t: T? ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * postValue also reaches this method on the main thread, so posted values are marked pending
     * too.
     */
    @MainThread
    override fun setValue(t: T?) {
        // Set before super.setValue, because the super call dispatches to the wrapped observers
        // synchronously.
        pending.set(true)
        super.setValue(t)
    }
}
