/*
 * Full-screen host for a splash ad that reports completion through the shared
 * Launcher.onAdFinished callback. startActivity stores the callback and launches this screen.
 * onCreate asks AdUtil to show an ad, retries once on a false result, and arms a 10 s timeout.
 * Completion can come from the ad, from a return from background, or from the timeout. Each of
 * these clears onAdFinished before invoking it with true, so a stored callback runs at most once.
 */
package com.cydafen.pdfscan.appmain

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.cydafen.commonlib.util.MainHandler as AppHandler
import com.health666.converter.R
import com.cydafen.ad.AdUtil
import com.cydafen.commonlib.BaseActivity

class ActivitySplashAd : BaseActivity() {

    companion object Launcher {

        /**
         * Kept in the companion object, so only one pending caller is held. A second startActivity
         * before finish replaces the first.
         */
        var onAdFinished: ((Boolean) -> Unit)? = null

        fun startActivity(context: Context, onFinished: (Boolean) -> Unit) {
            onAdFinished = onFinished
            context.startActivity(Intent(context, ActivitySplashAd::class.java))
        }
    }

    private val adContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.splash_ad_container)!! }
    private var resumed = false

    private var timeoutRunnable = Runnable {
        finish()
        onAdFinished?.also { onAdFinished = null }?.invoke(true)
    }

    override fun setupTransparentStatusBar() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            (findViewById<ViewGroup>(android.R.id.content))?.apply {
                getChildAt(0)?.apply {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        ViewCompat.setFitsSystemWindows(this, false)
                    } else {
                        this.fitsSystemWindows = false
                    }
                    ViewCompat.requestApplyInsets(this)
                }
            }

            // 沉浸式适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window?.decorView?.apply {
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }

            attributes.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
            window.attributes = attributes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)

        AdUtil.showSplashAd(this, adContainer) {
            if (it) {
                finishAfterDelay()
            } else {
                // On a false result a second ad is requested, and its callback finishes whatever
                // the outcome.
                AdUtil.showSplashAd(this, adContainer) {
                    finishAfterDelay()
                }
            }
        }

        AppHandler.handler.postDelayed(timeoutRunnable, 10000L)
    }

    override fun onBackPressed() {
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Cancels the timeout only when the activity is really closing; a plain pause leaves it
        // armed.
        if (isFinishing) {
            AppHandler.handler.removeCallbacks(timeoutRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first onResume finds false and only records the resume. Later ones find true only if
        // finishAfterDelay ran while paused, because onPause resets the flag.
        if (resumed) { // 只有后台到前台执行
            finishAfterDelay()
        }
        resumed = true
    }

    /**
     * When not resumed, for example while the ad has opened another screen, this only sets resumed
     * to true, so the next onResume calls back in and finishes. When resumed, it cancels the
     * timeout and finishes after delay ms on the container's message queue.
     */
    private fun finishAfterDelay(delay: Long = 0L) {
        if (!resumed) {
            resumed = true
        } else {
            AppHandler.handler.removeCallbacks(timeoutRunnable)
            adContainer.postDelayed({
                finish()
                onAdFinished?.also { onAdFinished = null }?.invoke(true)
            }, delay)
        }
    }
}
