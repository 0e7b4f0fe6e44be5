/*
 * Reports each ACTION_DOWN that reaches this layout to one optional listener, then returns the
 * superclass result, so interception and delivery to children stay as they are.
 */
package com.cydafen.pdfscan.funclist.tabfile.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class CustomRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnActionDownListener {
        fun onActionDown(event: MotionEvent)
    }

    private var listener: OnActionDownListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            listener?.onActionDown(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Wraps the lambda in the interface, and each call replaces any listener set before.
     */
    fun setOnActionDownListener(block: (MotionEvent) -> Unit) {
        this.listener = object : OnActionDownListener {
            override fun onActionDown(event: MotionEvent) {
                block.invoke(event)
            }
        }
    }
}
