/*
 * "Don't show again" action for the rating prompt: closes it, stores key_star5_not_show = 1 and
 * reports the choice.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import androidx.appcompat.app.AppCompatDialog
import app.storage.KeyValueStore
import app.stats.EventReporter as StatsUtil

/**
 * 不在显示五星好评
 */
object HomeDlgMgrShowGuideStar5Dlg2 : (AppCompatDialog) -> Unit {
    override fun invoke(dlg: AppCompatDialog) {
        dlg.dismiss()
        // 记录不再显示
        KeyValueStore.getDefault().putInt("key_star5_not_show", 1)
        StatsUtil.onEvent("引导评分对话框", "不再显示")
    }
}
