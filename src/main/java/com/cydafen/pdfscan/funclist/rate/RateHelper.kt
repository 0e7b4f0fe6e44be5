package com.cydafen.pdfscan.funclist.rate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import app.util2.AppUtil
import com.cydafen.cloudinterface.user.User

object RateHelper {

    /** The account and device, as the user copies them for customer service. */
    fun getUserInfo(): String {
        val user = User.getInstance()
        return "uid: ${user.loginInfo?.uid ?: ""}\n" +
            "version: ${AppUtil.AppConfig.getClientVersion()}\n" +
            "channel: ${AppUtil.AppConfig.getChannel(AppUtil.AppConfig.getContext())}\n" +
            "model: ${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
    }

    /**
     * The rate guide: "Rate us" opens the app's page in the market; either way the dialog closes
     * and done runs.
     */
    fun show(activity: Activity, done: () -> Unit) {
        CommonDialog.Builder(activity)
            .setTitle(R.string.guide_share_title)
            .setMessage(R.string.guide_share_msg)
            .addAction(R.string.lay_rate_us, ActionType.POSITIVE) {
                it.dismiss()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
                done()
            }
            .addAction(R.string.common_cancel, ActionType.NEGATIVE) {
                it.dismiss()
                done()
            }
            .build()
            .show()
    }
}
