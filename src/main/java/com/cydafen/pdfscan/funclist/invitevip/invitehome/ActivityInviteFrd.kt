/*
 * Hosts the invite-friends screen. onCreate inflates the binding, wires the back image and places
 * a new InviteFragment in the container. setupTransparentStatusBar overrides the base activity's
 * hook: it lets the layout draw behind a transparent status bar with light-status-bar styling and
 * into the display cutout. Back presses reach the fragment first and then the default handling.
 * start builds an explicit Intent and launches this activity from the given Context.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat

import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.InviteFrdActivityBinding

import app.base.pdf.scan.invite.home.BackClickListener

class ActivityInviteFrd : BaseActivity() {

    private lateinit var inviteFragment: InviteFragment
    private lateinit var binding: InviteFrdActivityBinding
    override fun setupTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var window = window
            // Status-bar colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. The
            // translucent flag has to be cleared, or the system keeps drawing its own tinted bar
            // over the transparent colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
            var decorView = window.decorView
            // LAYOUT_FULLSCREEN extends content under the status bar, and LAYOUT_STABLE keeps the
            // reported insets steady as bars show or hide. The assignment below replaces any
            // earlier visibility flags.
            var flag = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = flag
            val mContentView = window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            // This is the first child of the content frame, normally the view set by
            // setContentView. It is null if that has not happened yet, so the insets change is
            // skipped.
            val mChildView = mContentView.getChildAt(0)
            if (mChildView != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ViewCompat.setFitsSystemWindows(mChildView, false)
                } else {
                    mChildView.fitsSystemWindows = false
                }
                // Re-dispatches insets so the fitsSystemWindows change applies to a view that may
                // already have received them.
                ViewCompat.requestApplyInsets(mChildView)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {

                // The light flag is ORed onto the current value so the fullscreen layout flags set
                // above survive; it asks for dark status-bar icons.
                var flag = (it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

                it.decorView.systemUiVisibility = flag
            }
        }

        // 适配刘海屏
        var window = window
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // This flag is added on every API level. Writing lp back below is what applies both it and
        // the cutout mode.
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = lp
    }

    override fun onBackPressed() {
        // The fragment is told before super, while it is still attached and the activity has not
        // yet finished or popped.
        inviteFragment.onBackPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = InviteFrdActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // When the activity is recreated from saved state, it finishes at once. The listener and
        // the fragment below are therefore only set up on a fresh launch.
        if (savedInstanceState != null) {
            finish()
            return
        }
        binding.imgBack.setOnClickListener(BackClickListener(this))
        this.inviteFragment = InviteFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, inviteFragment)
            .commitNow()
    }

    companion object {
        fun start(context: Context) {
            Intent(context, ActivityInviteFrd::class.java).also {
                context.startActivity(it)
            }
        }
    }

}
