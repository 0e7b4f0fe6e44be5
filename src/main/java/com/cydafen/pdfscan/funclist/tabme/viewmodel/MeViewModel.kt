/*
 * Adds up the sizes of the log folder and the temp cache folder on the io scheduler, then
 * publishes the total in megabytes, as text, to cacheSize on the main thread. LiveData is set
 * there because that thread is where setValue is allowed.
 */
package com.cydafen.pdfscan.funclist.tabme.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.file.FileCleaner
import app.log.AppLog
import com.cydafen.commonlib.DirsDefine
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class MeViewModel : ViewModel() {

    val cacheSize = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun loadCacheSize() {
        Observable.create(CacheSizeSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                cacheSize.value = it
            }
    }

    private object CacheSizeSource : ObservableOnSubscribe<String> {
        override fun subscribe(it: ObservableEmitter<String>) {
            val cacheSize = FileCleaner.getFolderSize(File(AppLog.dirPath))
            val tempFileSize = FileCleaner.getFolderSize(File(DirsDefine.cacheTempDirPath))
            it.onNext(getFormatCacheSize(cacheSize, tempFileSize))
        }

        private fun getFormatCacheSize(cacheSize: Long, tempFileSize: Long): String {
            // Each folder is cut to whole megabytes before the two are added. Two folders of 1.5
            // MB each give 1 + 1 = 2, not 3, and anything under 1 MB counts as 0.
            val totalMb = (cacheSize/1024/1024) + (tempFileSize/1024/1024)
            return "${totalMb}"
        }
    }
}
