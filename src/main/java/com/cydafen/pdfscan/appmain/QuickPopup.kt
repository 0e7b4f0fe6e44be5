/*
 * Keeps one app-wide popup dialog showing a promotional picture. init builds a fresh dialog for an
 * activity, style fills it with a picture that opens the pay page when tapped, and show displays
 * it, so the calls go init, style, show. The dialog is dropped when its activity is destroyed, and
 * an optional listener hears each dismissal.
 */
package com.cydafen.pdfscan.appmain

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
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
        // Any dialog from an earlier init is dismissed before it is replaced.
        dialog?.dismiss()
        dialog = Dialog(activity).apply {
            setOnDismissListener {
                // The field is cleared only if it still points at this dialog, so a late dismissal
                // of an old dialog does not wipe one built by a later init.
                if (this@QuickPopup.dialog === it) this@QuickPopup.dialog = null
                dismissListener?.onDismiss()
            }
        }
        releaseOnDestroy(activity)
    }

    private fun releaseOnDestroy(activity: Activity) {
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // Callbacks arrive for every activity in the app; only the one passed to init
                // matters, and the callback unregisters itself on the first match.
                if (a !== activity) return
                app.unregisterActivityLifecycleCallbacks(this)
                val d = dialog
                if (d != null && d.ownerActivity === a) {
                    dialog = null
                    d.dismiss()
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    /** The offer's picture (board); without one the pay page's discount picture. */
    fun style(board: String?) = apply {
        // Does nothing until init has built a dialog.
        val dialog = dialog ?: return@apply
        val picture = ImageView(dialog.context)
        ImageLoader.load(board ?: "https://cdn.example/images/vip_discount.gif", picture)
        picture.setOnClickListener {
            // Closes the popup before opening the pay page, so the popup is gone when the user
            // comes back.
            dialog.dismiss()
            ActivityPay.startActivity(it.context, "vip_pop")
        }
        dialog.setContentView(picture)
    }

    fun show() {
        dialog?.show()
    }
}
