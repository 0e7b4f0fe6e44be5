/*
 * "Don't show again" choice on the share prompt shown before exit: leaves the activity, keeps the
 * choice in a stored flag, then reports it.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import app.storage.KeyValueStore
import app.stats.EventReporter as StatsUtil

/**
 * 不在显示分享提示
 */
class HomeDlgMgrShowSharePelreDor3 (private val activity: Activity) : (AppCompatDialog) -> Unit {
    override fun invoke(dlg: AppCompatDialog) {
        dlg.dismiss()
        // Exits like HomeDlgMgrShowSharePelreDor2 but also writes 1 under key_share_back_not_show.
        activity.finish()

        // 记录不再显示
        KeyValueStore.getDefault().putInt("key_share_back_not_show", 1)
        // The event is reported after finish, because finish does not stop this method.
        StatsUtil.onEvent("引导退出前分享对话框", "不再显示")
    }
}
