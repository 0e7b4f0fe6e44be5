package com.cydafen.pdfscan.funclist.homedlgmgr

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import app.base.common.util.HandlerUtil

/**
 * 退出
 */
class HomeDlgMgrShowNormalPelreDor2(private val activity: Activity) : (AppCompatDialog) -> Unit {

    override fun invoke(dlg: AppCompatDialog) {
        // Dismiss and finish run 500 ms later, and any exception they throw is ignored.
        HandlerUtil.runDelayed(500L) {
            try {
                dlg.dismiss()
                activity.finish()
            } catch (ex: Exception) {
                // 忽略
            }
        }

    }
}
