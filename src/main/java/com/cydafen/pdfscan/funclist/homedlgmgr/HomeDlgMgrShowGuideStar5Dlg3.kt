/*
 * "Already rated" action: closes the rating prompt, reports it, then stores key_star5_score_flag =
 * 1, which is a separate key from the don't-show flag.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import androidx.appcompat.app.AppCompatDialog
import app.storage.KeyValueStore
import app.stats.EventReporter as StatsUtil

/**
 * 关闭评分
 */
object HomeDlgMgrShowGuideStar5Dlg3 : (AppCompatDialog) -> Unit {
    override fun invoke(dlg: AppCompatDialog) {
        dlg.dismiss()
        StatsUtil.onEvent("引导评分对话框", "我评过了")
        KeyValueStore.getDefault().putInt("key_star5_score_flag", 1)
    }
}
