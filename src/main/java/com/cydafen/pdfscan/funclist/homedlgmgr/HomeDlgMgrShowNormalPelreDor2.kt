/*
 * Exit action that closes the dialog and finishes the activity after a 500 ms delay on the main
 * handler.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import com.cydafen.commonlib.util.MainHandler

/**
 * 退出
 */
class HomeDlgMgrShowNormalPelreDor2(private val activity: Activity) : (AppCompatDialog) -> Unit {

    override fun invoke(dlg: AppCompatDialog) {
        MainHandler.postDelayed(500L) {
            try {
                // If dismiss throws, finish is skipped, and the exception is ignored.
                dlg.dismiss()
                activity.finish()
            } catch (ex: Exception) {
                // 忽略
            }
        }

    }
}
