/*
 * Handles a click that closes the watch-an-ad offer. It reports the close event and opens the VIP
 * upsell dialog with the lead text and an open-VIP button. It then tells the optional onDismiss
 * callback false.
 */
package app.vip.dialog

import android.app.Activity
import android.view.View

import app.stats.EventReporter
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.vippermission.CommVipDialogHelper

internal class CloseAdDialogListener(private val activity: Activity, val onDismiss: ((ok: Boolean) -> Unit)?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        EventReporter.report("看广告免费试用弹窗关闭")
        val info = VipDlgContentView.DialogInfo(
            activity.getString(R.string.vip_lead_text2), activity.getString(R.string.open_vip), null, "",
            "", "", "", "", false
        )
        // The result callback only dismisses the upsell. onDismiss below runs as soon as
        // showVipDialog returns, without waiting for the user's choice.
        CommVipDialogHelper.showVipDialog(activity, info, null) { _, _, dismiss -> dismiss() }
        onDismiss?.invoke(false)
    }
}
