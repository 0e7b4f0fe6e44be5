/*
 * Shows a non-cancelable membership claim popup that passes a stored code to a caller's callback.
 * The outer class holds the callbacks and the code, while the inner dialog inflates the layout,
 * sizes itself through createLayoutParams and reports show and click events.
 */
package com.cydafen.pdfscan.funclist.invitevip.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.stats.EventReporter
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.databinding.DialogReceiveVerifyVipBinding

class ReceiveVerifyVip(val activity: Activity) {
    /**
     * This is a delegated lazy, so dialog is the instance itself, built on first read.
     */
    val dialog by lazy { ReceiveVerifyVipDialog() }

    inner class ReceiveVerifyVipDialog: BaseReceiveDialog(activity) {

        override fun getBinding(): ViewBinding {
            val binding = DialogReceiveVerifyVipBinding.inflate(layoutInflater).apply {
                close.setOnClickListener {
                    onCloseClick?.invoke()
                    this@ReceiveVerifyVipDialog.dismiss()

                    EventReporter.reportAction("领取会员弹窗", "关闭")
                }
                buttonReceive.setOnClickListener {
                    // verifyCode is read at tap time and must be assigned before then, because
                    // reading an unset lateinit throws. This button leaves the dialog open.
                    onVerifyClick?.invoke(verifyCode.toString())

                    EventReporter.reportAction("领取会员弹窗", "立即领取")
                }
            }
            return binding
        }

        init {
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }

        override fun createLayoutParams(): ViewGroup.LayoutParams? {
            // Fills the width minus 35dp on each side at content height, centered: a 360dp wide
            // window gets a 290dp wide dialog.
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = DensityUtil.dp2px(35f)
            layoutParams.marginEnd = DensityUtil.dp2px(35f)
            layoutParams.gravity = Gravity.CENTER
            return layoutParams
        }

        override fun show() {
            super.show()

            EventReporter.reportShow("领取会员弹窗")
        }
    }

    var onVerifyClick: ((String) -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    lateinit var verifyCode: CharSequence
}
