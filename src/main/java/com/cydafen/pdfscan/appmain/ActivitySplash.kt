/*
 * Launch screen that picks the route into ActivityMain: the welcome flow if needed, then either
 * the splash ad or a short icon fade. onCreate asks WelcomeViewModel whether to show the welcome
 * screen. If so, it sets ActivityWelcome.resultCallback before starting that screen; a true result
 * goes on to the CloudCfgMgr.checkNewVerPassed check, and a false result finishes this screen.
 * When the check passes, ActivitySplashAd runs and calls navigateToMain when it finishes.
 * Otherwise, outside the welcome path, the icon fades in and navigateToMain runs 1000 ms later on
 * handler.
 */
package com.cydafen.pdfscan.appmain

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.appmain.welcome.ActivityWelcome
import com.cydafen.pdfscan.appmain.welcome.WelcomeViewModel
import com.cydafen.pdfscan.databinding.ActivitySplashBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr

class ActivitySplash : BaseActivity() {

    private val binding by lazy {
        ActivitySplashBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false)
        )
    }

    /**
     * Main-looper handler that owns the delayed navigation, so onDestroy can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun navigateToMain() {
        ActivityMain.start(this)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Lays the content edge to edge behind a transparent status bar. The content root stops
     * fitting system windows, the status-bar icons turn light on API 23+, layout extends into
     * short-edge display cutouts on API 28+, and FLAG_FULLSCREEN is added to the existing flags.
     */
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
            // Reassigning the changed params makes the window apply the cutout mode and the
            // fullscreen flag.
            window.attributes = attributes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        if (WelcomeViewModel.shouldShowWelcome()) {
            val next = {
                CloudCfgMgr.checkNewVerPassed {
                    if (it) {
                        ActivitySplashAd.startActivity(this) {
                            navigateToMain()
                        }
                        overridePendingTransition(0, 0)
                    } else {
                        navigateToMain()
                    }
                }
            }
            // Set before startActivity so the welcome screen has a callback to report into. On
            // true, the ad check runs without the fade animation.
            ActivityWelcome.resultCallback = {
                if (it) {
                    next()
                } else {
                    finish()
                }
            }
            startActivity(Intent(this, ActivityWelcome::class.java))
            overridePendingTransition(0, 0)
        } else {
            CloudCfgMgr.checkNewVerPassed {
                if (it) {
                    ActivitySplashAd.startActivity(this) {
                        navigateToMain()
                    }
                    overridePendingTransition(0, 0)
                } else {
                    binding.itemIcon.startAnimation(
                        AnimationUtils.loadAnimation(
                            this,
                            R.anim.fade_in
                        )
                    )
                    handler.postDelayed({
                        navigateToMain()
                    }, 1000)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending 1000 ms navigation so it cannot start ActivityMain after this screen
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Back is consumed so the user cannot leave the launch sequence; all other keys fall through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
