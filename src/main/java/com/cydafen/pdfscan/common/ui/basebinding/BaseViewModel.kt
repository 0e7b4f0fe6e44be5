/*
 * A ViewModel that the base activity and base fragment observe through a group of single-delivery
 * events: show or dismiss a loading dialog, start an activity, deliver an intent, and signal an
 * update. The event holder is created on the first call to getUiChangeLiveData, and each event
 * stream is created on the first call to its getter. showDialog, startActivity and dismissDialog
 * use !! on the holder. Because of that, they need the view to have registered its observers
 * first, which calls getUiChangeLiveData.
 */
package com.cydafen.pdfscan.common.ui.basebinding

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), IBaseViewModel {
    /**
     * Stays null until getUiChangeLiveData runs; calling showDialog, startActivity or
     * dismissDialog before that throws NullPointerException.
     */
    private var uiChangeLiveData: UIChangeLiveData? = null

    /**
     * 显示对话框
     *
     * @param title 标题
     */
    fun showDialog(title: String = "loading...") {
        // postValue may be called from any thread; the value is delivered on the main thread.
        uiChangeLiveData!!.getShowDialogEvent().postValue(title)
    }

    fun getUiChangeLiveData(): UIChangeLiveData {
        if (uiChangeLiveData == null) {
            uiChangeLiveData = UIChangeLiveData()
        }
        return uiChangeLiveData!!
    }


    /**
     * 跳入新页面
     *
     * @param clz
     */
    fun startActivity(clz: Class<*>, requestCode: Int) {
        startActivity(clz, null, requestCode)
    }

    /**
     * 跳入新页面
     *
     * @param clz
     * @param bundle
     */
    fun startActivity(clz: Class<*>, bundle: Bundle?, requestCode: Int) {
        // The start-activity observer reads the CLASS, BUNDLE and REQUEST_CODE keys; BUNDLE is
        // absent when bundle is null.
        val map = HashMap<String, Any>()
        map["CLASS"] = clz
        if (bundle != null) {
            map["BUNDLE"] = bundle
        }
        map["REQUEST_CODE"] = requestCode
        uiChangeLiveData!!.getStartActivityEvent().postValue(map)
    }


    /**
     * 关闭对话框
     */
    fun dismissDialog() {
        // call() goes through setValue, so unlike showDialog this must run on the main thread.
        uiChangeLiveData!!.getDismissDialogEvent().call()
    }

    /**
     * An inner class, so each instance holds a reference to its BaseViewModel. It extends
     * SingleLiveEvent, but the shown code uses it as a holder for the separate event streams
     * below.
     */
    inner class UIChangeLiveData : SingleLiveEvent<Any>() {
        private var showDialogEvent: SingleLiveEvent<String?>? = null
        private var dismissDialogEvent: SingleLiveEvent<Void?>? = null
        private var startActivityEvent: SingleLiveEvent<Map<String, Any>>? = null
        private var intentEvent: SingleLiveEvent<Intent?>? = null
        private var updateEvent: SingleLiveEvent<Void?>? = null

        fun getDismissDialogEvent(): SingleLiveEvent<Void?> {
            dismissDialogEvent = createLiveData(dismissDialogEvent)
            return dismissDialogEvent!!
        }

        fun getIntentEvent(): SingleLiveEvent<Intent?> {
            intentEvent = createLiveData(intentEvent)
            return intentEvent!!
        }

        fun getShowDialogEvent(): SingleLiveEvent<String?> {
            showDialogEvent = createLiveData(showDialogEvent)
            return showDialogEvent as SingleLiveEvent<String?>
        }

        fun getStartActivityEvent(): SingleLiveEvent<Map<String, Any>?> {
            startActivityEvent = createLiveData(startActivityEvent)
            return startActivityEvent as SingleLiveEvent<Map<String, Any>?>
        }

        fun getUpdateEvent(): SingleLiveEvent<Void?> {
            updateEvent = createLiveData(updateEvent)
            return updateEvent!!
        }

        /**
         * Returns the existing stream or a new one. Each getter stores the result back in its
         * field, so repeated calls return the same instance that observers were registered on.
         */
        fun <T> createLiveData(liveData: SingleLiveEvent<T>?): SingleLiveEvent<T> {
            return if (liveData == null) {
                SingleLiveEvent()
            } else liveData
        }
    }
}
