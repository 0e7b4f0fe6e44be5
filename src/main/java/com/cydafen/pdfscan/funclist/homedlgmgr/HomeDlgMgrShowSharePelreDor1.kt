/*
 * Action that runs before exit and shares the app. It sends the app name and a share message as
 * plain text through a system chooser. It then closes the dialog and reports the choice, without
 * finishing the activity.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDialog
import app.stats.EventReporter as StatsUtil

class HomeDlgMgrShowSharePelreDor1(private val activity: Activity) : (AppCompatDialog) -> Unit {
    override fun invoke(d: AppCompatDialog) {
        // The app name comes from com.umeng.umzid.R, while the other strings come from
        // com.health666.converter.R.
        val shareMsg = activity.getString(com.umeng.umzid.R.string.app_name) + ": " +
            activity.getString(com.health666.converter.R.string.share_app_2_frd_msg)
        val context: Context = activity
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", shareMsg)
        context.startActivity(Intent.createChooser(intent, context.getString(com.health666.converter.R.string.share_to)))
        d.dismiss()
        StatsUtil.onEvent("引导退出前分享对话框", "支持一下")
    }

}
