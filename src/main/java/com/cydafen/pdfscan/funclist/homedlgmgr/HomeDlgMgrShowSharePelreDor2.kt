/*
 * Plain exit from the share prompt: closes the dialog, finishes the activity and reports the exit.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import app.stats.EventReporter as StatsUtil

/**
 * 直接退出
 */
class HomeDlgMgrShowSharePelreDor2(private val activity: Activity) : (AppCompatDialog) -> Unit {
    override fun invoke(dlg: AppCompatDialog) {
        dlg.dismiss()
        // finish does not return early, so the event below still runs.
        activity.finish()
        StatsUtil.onEvent("引导退出前分享对话框", "退出")
    }
}
