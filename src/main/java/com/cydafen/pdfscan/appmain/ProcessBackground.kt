/*
 * A ProcessBase for the background process: asynInit and delayInit both call commonInit, asynInit
 * also calls RenameFileRequest.start(5000) with an empty block, and attachBaseContext skips the
 * base implementation.
 */
package com.cydafen.pdfscan.appmain

import android.app.Application
import android.content.Context
import app.base.main.process.ProcessBase
import app.base.common.util.RenameFileRequest

class ProcessBackground(application: Application) : ProcessBase(application) {
    override fun delayInit() {
        commonInit()
    }

    // 后台进程不做额外处理
    override fun attachBaseContext(base: Context) {
    }

    override fun appOnCreate() {
        super.appOnCreate()
    }

    override fun asynInit() {
        commonInit()
        RenameFileRequest.start(5000) { }
    }
}
