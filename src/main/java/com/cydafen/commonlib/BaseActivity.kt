/*
 * Base activity that hides the action bar in onCreate and lets content extend under a coloured
 * status bar, with overridable hooks for the colour and icon tone. It also owns a single loading
 * dialog that the helper methods show, relabel and dismiss. A shared companion field records when
 * any subclass instance last paused.
 */
package com.cydafen.commonlib

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import app.log.AppLog
import com.cydafen.commonlib.ui.dialog.LoadingDialog

open class BaseActivity : AppCompatActivity() {

    /**
     * lastPauseTime is shared by every BaseActivity subclass. It starts at the time the class is
     * initialised and is overwritten on each onPause.
     */
    companion object {
        var lastPauseTime = System.currentTimeMillis()
    }

    /**
     * This is the only tracked dialog. It stays referenced after dismissal, but because it is no
     * longer showing, the next showLoading replaces it.
     */
    private var loadingDialog: LoadingDialog? = null

    fun toActivity(cls: Class<out android.app.Activity>) = startActivity(Intent(this, cls))

    fun errorLog(msg: String?) = AppLog.e(javaClass.simpleName, msg)

    /**
     * Does nothing until a showLoading call has created a dialog.
     */
    fun setLoadingMessage(msgResId: Int) {
        loadingDialog?.setMessage(msgResId)
    }

    /**
     * A null dialog counts as not showing. If a dialog is already visible it is returned
     * unchanged, and msgResId and cancelable are ignored.
     */
    fun showLoading(msgResId: Int, cancelable: Boolean = false): LoadingDialog? {
        if (!(loadingDialog?.isShowing ?: false)) {
            loadingDialog = LoadingDialog(this).apply {
                setMessage(getString(msgResId))
                this.cancelable = cancelable
            }
            loadingDialog?.show()
        }
        return loadingDialog
    }

    /**
     * The message is set only when msg is neither null nor empty. Otherwise the dialog keeps
     * whatever LoadingDialog shows by default.
     */
    fun showLoading(msg: String? = null, cancelable: Boolean = false): LoadingDialog? {
        if (loadingDialog?.isShowing == true) {
            return loadingDialog
        }
        loadingDialog = LoadingDialog(this).apply {
            this.cancelable = cancelable
        }
        if (!msg.isNullOrEmpty())
            loadingDialog!!.setMessage(msg)
        loadingDialog?.show()
        return loadingDialog
    }

    /**
     * Any Throwable thrown by dismiss is swallowed, so this call never propagates a failure.
     */
    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            try {
                loadingDialog?.dismiss()
            } catch (e: Throwable) {
            }
        }
    }

    open fun isLightStatusBar(): Boolean = true
    open fun getStatusBarColor(): Int = resources.getColor(R.color.theme_color_white)

    /**
     * systemUiVisibility is reset to SYSTEM_UI_FLAG_VISIBLE before the light-status-bar flag is
     * ORed back in. Reversing that order would wipe the light flag. The colour is applied only on
     * API 23 and above.
     */
    open fun setupTransparentStatusBar() {
        val statusBarColor = getStatusBarColor()
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.statusBarColor = statusBarColor
            }
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_VISIBLE)
        }
        (window.findViewById(android.R.id.content) as ViewGroup?)?.getChildAt(0)?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(it, false)
            } else
                it.fitsSystemWindows = false
            ViewCompat.requestApplyInsets(it)
        }

        if (isLightStatusBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window?.decorView?.systemUiVisibility =
                    window?.decorView?.systemUiVisibility?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        ?: 0
            }
        }
    }

    /**
     * The status bar setup runs after super.onCreate, so the window already exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setupTransparentStatusBar()
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()

    }
}
