/*
 * Shows an HTML help text in a dialog and remembers, per key, that it has been shown, so later
 * calls skip straight to the callback. showHelpOnce checks and stores the flag in KeyValueStore.
 * showCommonHelpDlg builds the dialog, whose single button dismisses it and then runs the
 * callback.
 */
package com.cydafen.pdfscan.funclist.usehelp

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.annotation.StringRes
import app.storage.KeyValueStore
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.ui.widget.HtmlTextView

object UseHelper {
    //使用帮助教程，同一个key只自动弹出一次，之后直接执行回调
    @JvmStatic
    fun showHelpOnce(activity: Activity, @StringRes tips: Int, key: String, callback: (() -> Unit)?) {
        val sp = KeyValueStore.getDefault()
        // An unseen key reads as false, so the first call for any key shows the dialog.
        val tiped = sp.getBoolean(key, false)
        if (tiped) {
            callback?.invoke()
        } else {
            showCommonHelpDlg(activity, tips, callback)
            // The flag is stored as soon as the dialog is shown, not when it is confirmed. So the
            // next call runs the callback directly even if this dialog was never confirmed.
            sp.putBoolean(key, true)
        }
    }

    @JvmStatic
    fun showCommonHelpDlg(activity: Activity, @StringRes tips: Int, okCb: (() -> Unit)?) {
        val helpContent =
            LayoutInflater.from(activity).inflate(R.layout.common_help_dlg, null, false) as ScrollView
        val helpTips = helpContent.findViewById<HtmlTextView>(R.id.help_content)
            ?: throw NullPointerException("Missing required view with ID: helpContent")
        helpTips.setText(tips)

        CommonDialog.Builder(activity).run {
            this.setCustomView(helpContent)
            this.setTitle(R.string.common_help_dlg_title)
            this.addAction(R.string.water_mark_dialog_bound, ActionType.POSITIVE){
                it.dismiss()
                okCb?.invoke()
            }
            // With both flags off, the user can close the dialog only through its button, so okCb
            // runs on every user-driven close.
            this.touchOutSideCancelable = false
            this.cancelable = false
            build()
        }.show()
    }
}
