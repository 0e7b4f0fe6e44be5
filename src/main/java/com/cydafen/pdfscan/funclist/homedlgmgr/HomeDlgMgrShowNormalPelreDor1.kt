/*
 * Cancel action for the exit dialog: closes it and keeps the activity running.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import androidx.appcompat.app.AppCompatDialog

/**
 * 不退出
 *
 */
object HomeDlgMgrShowNormalPelreDor1 : (AppCompatDialog) -> Unit {
    override fun invoke(dlg: AppCompatDialog) {
        dlg.dismiss()
    }
}
