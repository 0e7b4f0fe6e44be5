package com.cydafen.pdfscan.funclist.invitevip.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The free-VIP dialogs: the subclass's binding is the content, laid out in a full-window frame
 * with the subclass's layout params (none: the frame's defaults) over a transparent window.
 */
abstract class BaseReceiveDialog(activity: Activity) : Dialog(activity) {

    abstract fun getBinding(): ViewBinding

    open fun createLayoutParams(): ViewGroup.LayoutParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frame = FrameLayout(context)
        val params = createLayoutParams()
        if (params != null) {
            frame.addView(getBinding().root, params)
        } else {
            frame.addView(getBinding().root)
        }
        setContentView(frame)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
