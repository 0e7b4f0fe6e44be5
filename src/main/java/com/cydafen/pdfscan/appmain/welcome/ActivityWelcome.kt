/*
 * Shows the privacy agreement dialog and reports the user's choice through the static
 * resultCallback. onCreate shows the dialog at once and again on each experienceImmediately click,
 * and clears key_is_first_launch. Agreeing runs AppInitializer.preInit and initSdks, stores
 * key_is_agree_privacy_agreement and reports true. Refusing or pressing back reports false. Every
 * path nulls resultCallback after invoking it, so each assigned callback fires at most once.
 * setupTransparentStatusBar lays the window out full screen under a transparent status bar with
 * dark icons.
 */
package com.cydafen.pdfscan.appmain.welcome

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.ui.widget.AlphaTextView
import com.cydafen.pdfscan.databinding.ActivityWelcomeBinding
import app.agreement.AgreementSpanner
import app.storage.KeyValueStore
import app.util.AppInitializer

class ActivityWelcome : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding

    companion object {
        /**
         * Invoked with true after agreement, or with false on refusal or back, and then reset to
         * null.
         */
        var resultCallback: ((result: Boolean) -> Unit)? = null
    }

    override fun setupTransparentStatusBar() {
        val mWindow = window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the window draw its own transparent status bar, with the layout extended
            // beneath it.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            mWindow.statusBarColor = Color.TRANSPARENT
            mWindow.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val mDecorView = mWindow.decorView
        val mContentView = mDecorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        // The first child of the content frame stops fitting system windows so content starts at
        // the top edge; insets are requested again so the change takes effect.
        val mNeedsOffsetViewId: View? = mContentView?.getChildAt(0)
        if (mNeedsOffsetViewId != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(mNeedsOffsetViewId, false)
            } else {
                mNeedsOffsetViewId.fitsSystemWindows = false
            }
            ViewCompat.requestApplyInsets(mNeedsOffsetViewId)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            if (window != null) {
                // The light-status-bar flag is OR-ed in so the layout flags set above are kept.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        val window = window
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets content extend into the short-edge display cutout on API 28 and up.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = lp
    }

    override fun onBackPressed() {
        // Back counts as refusal.
        resultCallback?.invoke(false)
        resultCallback = null

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Each click inflates and shows a new dialog.
        binding.experienceImmediately.setOnClickListener { showPrivacyDialog() }

        showPrivacyDialog()

        //设置标记，不在进行首次启动判断
        val localKV = KeyValueStore.getDefault()
        // This is cleared even if the user then refuses. WelcomeViewModel then still shows this
        // screen, because the agreement flag stays false.
        localKV.putBoolean("key_is_first_launch", false)
        // Flushes the write to storage straight away.
        localKV.mMMKV.sync()
    }

    //协议弹窗
    private fun showPrivacyDialog() {
        val contentView =
            LayoutInflater.from(this).inflate(com.health666.converter.R.layout.dialog_privacy_agreement, null, false)
        // Each lookup throws with the view's name if the layout lacks that id.
        val checkBox: CheckBox = contentView.findViewById<CheckBox>(com.health666.converter.R.id.agree_checkbox)
            ?: throw NullPointerException("Missing required view with ID: agreeCheckbox")
        val agreeButton: AlphaTextView = contentView.findViewById<AlphaTextView>(com.health666.converter.R.id.btn_agree)
            ?: throw NullPointerException("Missing required view with ID: btnAgree")
        val disagreeButton: AlphaTextView = contentView.findViewById<AlphaTextView>(com.health666.converter.R.id.btn_refuse)
            ?: throw NullPointerException("Missing required view with ID: btnRefuse")
        val scrollView: ScrollView = contentView.findViewById<ScrollView>(com.health666.converter.R.id.sv_privacy_agreement)
            ?: throw NullPointerException("Missing required view with ID: svPrivacyAgreement")
        val contentTextView: TextView = contentView.findViewById<TextView>(com.health666.converter.R.id.tv_privacy_agreement)
            ?: throw NullPointerException("Missing required view with ID: tvPrivacyAgreement")
        val tvWelcomeTitle: TextView = contentView.findViewById<TextView>(com.health666.converter.R.id.tv_welcome_title)
            ?: throw NullPointerException("Missing required view with ID: tvWelcomeTitle")
        // The inflated root must be a LinearLayout, or this cast throws.
        val rootLayout = contentView as LinearLayout

        //距固定时间点满两天后，默认勾选并隐藏复选框
        val installTime = System.currentTimeMillis()
        // installTime holds the current time. 172800000 ms is 48 hours, so once now is at least
        // that far past the constant, the box is pre-checked and hidden; before that it is visible
        // and unchecked.
        val shouldCheckChackedFlag =
            (installTime - 1669883179356L >= 172800000)
        checkBox.isChecked = shouldCheckChackedFlag
        checkBox.visibility = if (shouldCheckChackedFlag) View.GONE else View.VISIBLE

        val appName = getString(com.umeng.umzid.R.string.app_name)
        // The app name fills both placeholders of the agreement text.
        val privacyAgreementContent =
            getString(com.health666.converter.R.string.privacy_agreement_content, appName, appName)
        tvWelcomeTitle.text = AgreementSpanner.highlightLinks(this, privacyAgreementContent)
        // LinkMovementMethod makes the highlighted link spans clickable, and the transparent
        // highlight hides the press colour.
        tvWelcomeTitle.movementMethod = LinkMovementMethod.getInstance()
        tvWelcomeTitle.highlightColor = resources.getColor(android.R.color.transparent)

        val dialog =
            CommonDialog.Builder(this).apply {
                setTitle(com.health666.converter.R.string.main_privacy_agreement_title)
                setView(rootLayout)
                withOneChoice = false
                withCheckBox = false
                checkBoxChecked = true
            }.create()
        dialog.show()
        // Listeners are attached after show(); index 0 means agree and 1 means refuse.
        agreeButton.setOnClickListener(ButtonClickListener(0, this, dialog))
        disagreeButton.setOnClickListener(ButtonClickListener(1, this, dialog))
    }

    /**
     * Holds its activity and dialog as Any and casts them on click.
     */
    class ButtonClickListener : View.OnClickListener {

        private var index = 0
        private var activity: Any
        private var dialog: Any
        constructor (index: Int, activity: Any, dialog: Any) {
            this.index = index
            this.activity = activity
            this.dialog = dialog
        }
        override fun onClick(v: View) {

            when (index) {
                0 -> {
                    // SDK initialisation runs only on agreement, and before the agreement flag is
                    // stored.
                    AppInitializer.preInit()
                    AppInitializer.initSdks()

                    val localKV = KeyValueStore.getDefault()
                    localKV.putBoolean("key_is_agree_privacy_agreement", true)
                    localKV.mMMKV.sync()

                    (dialog as CommonDialog).dismiss()
                    (activity as ActivityWelcome).finish()

                    //通知各方
                    resultCallback?.invoke(true)
                    // Nulled after invoking, so a later back press cannot report again.
                    resultCallback = null
                }
                1 -> {
                    // The result is reported before the activity finishes and the dialog is
                    // dismissed.
                    resultCallback?.invoke(false)
                    resultCallback = null

                    (activity as ActivityWelcome).finish()
                    (dialog as CommonDialog).dismiss()
                }
                else -> {
                    // Only indices 0 and 1 are created in showPrivacyDialog; any other index
                    // throws.
                    throw NullPointerException()
                }
            }
        }
    }
}
