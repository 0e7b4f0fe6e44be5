/*
 * Shows a non-cancelable free-membership popup. The outer class holds the click callbacks, and its
 * inner dialog inflates the layout, sends button taps to those callbacks and reports show and
 * click events.
 */
package com.cydafen.pdfscan.funclist.invitevip.dialog

import android.app.Activity
import androidx.viewbinding.ViewBinding
import app.storage.KeyValueStore
import app.stats.EventReporter
import com.health666.converter.R
import com.cydafen.pdfscan.databinding.DialogReceiveFreeVipBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr

class ReceiveFreeVip(val activity: Activity) {
    /**
     * Holds the Lazy object itself rather than delegating to it, so callers reach the dialog
     * through dialog.value.
     */
    val dialog = lazy { ReceiveFreeVipDialog() }

    init {
        // Only constructed; the instance is not kept.
        KeyValueStore("scanner_free_vip")
    }

    inner class ReceiveFreeVipDialog: BaseReceiveDialog(activity) {

        override fun getBinding(): ViewBinding {
            val binding = DialogReceiveFreeVipBinding.inflate(layoutInflater).apply {
                close.setOnClickListener {
                    // Callbacks are read at tap time, so they can be assigned after the dialog is
                    // built; a null callback is skipped.
                    onCloseClick?.invoke()
                    this@ReceiveFreeVipDialog.dismiss()

                    EventReporter.reportAction("领取免费会员弹窗", "关闭")
                }
                buttonReceive.setOnClickListener {
                    // Unlike the close button, this one leaves the dialog open.
                    onReceiveClick?.invoke()

                    EventReporter.reportAction("领取免费会员弹窗", "领取会员")
                }

                val inviteMaxAwardStr = CloudCfgMgr.globalBean.inviteMaxAwardStr
                // Puts the award text from the cloud config into the format argument.
                desc.text = activity.getString(R.string.receive_free_vip_desc, inviteMaxAwardStr)
            }
            return binding
        }

        init {
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }

        override fun show() {
            super.show()
            EventReporter.reportShow("领取免费会员弹窗")
        }

    }

    var onCloseClick: (() -> Unit)? = null
    var onReceiveClick: (() -> Unit)? = null
}
