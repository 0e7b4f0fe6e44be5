/*
 * Five-star button action: opens the rating flow and reports an event tagged with the device brand
 * and model.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatDialog
import app.stats.EventReporter as StatsUtil
import com.cydafen.pdfscan.funclist.rate.RateHelper

/**
 * 五星好评：打开评分并上报
 */
class HomeDlgMgrShowGuideStar5Dlg1(private val activity: Activity) : (AppCompatDialog) -> Unit {
    override fun invoke(dlg: AppCompatDialog) {
        // The dialog is left open, because nothing here dismisses it.
        RateHelper.showRate(activity, null)
        StatsUtil.onEvent("引导评分对话框",
            "五星好评" + "DEVICE: " + "厂商：" + Build.BRAND + " 型号：" + Build.MODEL)
    }

}
