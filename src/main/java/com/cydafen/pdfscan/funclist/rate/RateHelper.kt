package com.cydafen.pdfscan.funclist.rate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.util2.AppUtil
import com.cydafen.cloudinterface.user.User
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowGuideStar5Dlg1
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowGuideStar5Dlg2
import com.cydafen.pdfscan.funclist.homedlgmgr.HomeDlgMgrShowGuideStar5Dlg3
import com.health666.converter.R

/** The 5-star guide and the app's page in the store. */
object RateHelper {
    /** The guide: rate (opens the store), never again, already rated; done runs when it closes. */
    fun show(activity: Activity, done: () -> Unit) {
        CommonDialog.Builder(activity).apply {
            setTitle(R.string.guide_star5_title)
            setMessage(activity.getString(R.string.five_star_award, CloudCfgMgr.globalBean.fiveStarAward))
            addAction(R.string.guide_star5_rate, ActionType.POSITIVE, HomeDlgMgrShowGuideStar5Dlg1(activity))
            addAction(R.string.guide_star5_rated, ActionType.NEGATIVE, HomeDlgMgrShowGuideStar5Dlg3)
            addAction(R.string.guide_star5_not_show, ActionType.NEUTRAL, HomeDlgMgrShowGuideStar5Dlg2)
        }.build().apply { setOnDismissListener { done() } }.show()
    }

    /** Opens the app's page in the store; cb hears whether a store took it. */
    fun showRate(activity: Activity, cb: ((Boolean) -> Unit)?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        val found = intent.resolveActivity(activity.packageManager) != null
        if (found) activity.startActivity(intent)
        cb?.invoke(found)
    }

    /** The account and device, as the user copies them for customer service. */
    fun getUserInfo(): String {
        val user = User.getInstance()
        return "uid: ${user.loginInfo?.uid ?: ""}\n" +
            "version: ${AppUtil.AppConfig.getClientVersion()}\n" +
            "channel: ${AppUtil.AppConfig.getChannel(AppUtil.AppConfig.getContext())}\n" +
            "model: ${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
    }
}
