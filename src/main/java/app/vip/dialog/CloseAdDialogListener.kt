package app.vip.dialog

import android.app.Activity
import android.view.View

import app.stats.EventReporter
import com.cydafen.pdfscan.funclist.vippermission.CommVipDialogHelper

internal class CloseAdDialogListener(private val activity: Activity, val onDismiss: ((ok: Boolean) -> Unit)?) :
    View.OnClickListener {

    /**
     * Closing reports the event, opens the VIP dialog, then tells the caller false.
     */
    override fun onClick(v: View?) {
        EventReporter.report("看广告免费试用弹窗关闭")
        CommVipDialogHelper.showVipDialog(activity, null, 2)
        onDismiss?.invoke(false)
    }
}
