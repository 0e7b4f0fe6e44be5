package app.core.common

import g.h.a.i

/**
 * Short toasts through the toast library ApplicationMain sets up; takes a string resource id or
 * text and may be called from any thread.
 */
object ToastUtil {
    @JvmStatic
    fun show(msg: Any) = i.show(if (msg is Int) i.getContext().getString(msg) else msg.toString())
    fun showToast(msg: Any) = show(msg)
    fun showRes(msg: Int) = show(msg)
    fun showText(msg: Any) = show(msg)
    fun shortToast(msg: Any) = show(msg)
    fun toast(msg: Any) = show(msg)
}
