package com.cydafen.pdfscan.appmain

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import app.imageload.ImageLoader
import com.cydafen.pdfscan.funclist.vippay.ActivityPay

/** The delayed VIP offer on the main screen: one picture at a time, a tap on it opens the pay page. */
class QuickPopup private constructor() {
    interface OnDismisslistener {
        fun onDismiss()
    }

    companion object {
        private val single = QuickPopup()

        fun getSingle() = single
    }

    private var dismissListener: OnDismisslistener? = null
    private var dialog: Dialog? = null

    fun setOnDismisslistener(listener: OnDismisslistener) = apply { dismissListener = listener }

    fun init(activity: Activity) = apply {
        dialog?.dismiss()
        dialog = Dialog(activity).apply { setOnDismissListener { dismissListener?.onDismiss() } }
    }

    /** The offer's picture (board); without one the pay page's discount picture. */
    fun style(board: String?) = apply {
        val dialog = dialog ?: return@apply
        val picture = ImageView(dialog.context)
        ImageLoader.load(board ?: "https://cdn.example/images/vip_discount.gif", picture)
        picture.setOnClickListener {
            dialog.dismiss()
            ActivityPay.startActivity(it.context, "vip_pop")
        }
        dialog.setContentView(picture)
    }

    fun show() {
        dialog?.show()
    }
}
