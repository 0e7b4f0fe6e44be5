/*
 * Runs a phone-and-SMS-code or WeChat sign-in screen on a data-bound layout, with LoginViewModel
 * performing the requests. Clicks pass the trimmed phone and code text to the view model, whose
 * callbacks return an integer status that the screen turns into a toast. Status 0 leads to
 * notifyLoginSuccess, which notifies the static resultListener, sets RESULT_OK and closes the
 * screen. Both login paths are blocked until the agreement checkbox is ticked, and its starting
 * state comes from the cloud config. A global layout listener, added in onCreate and removed in
 * onDestroy, hides the logo while the visible window is short.
 */
package com.cydafen.pdfscan.funclist.login

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.agreement.AgreementSpanner
import app.core.common.ToastUtil
import app.util2.ScreenInfo
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.databinding.LoginActivityBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.login.viewmodel.LoginViewModel

class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Static, so it outlives any single instance: a caller sets it before launching the
         * screen, and onDestroy resets it to null so a finished screen's callback is not kept.
         */
        var resultListener: ResultCallback? = null
    }

    lateinit var binding: LoginActivityBinding
    /**
     * Created lazily on first access, which happens in onCreate when it is assigned to the
     * binding.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(LayoutInflater.from(this))
        binding.vm = viewModel
        binding.titleBar.setBackIcon(View.OnClickListener {
            finish()
        })
        binding.titleBar.setTitle(R.string.common_login)
        setContentView(binding.root)

        // 设置文案超链接
        val sourceStr: String = getString(R.string.main_read_privacy_agreement)
        binding.tvLoginAgreement.text = AgreementSpanner.highlightLinks(this, sourceStr)
        binding.tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginAgreement.highlightColor = resources.getColor(R.color.transparent)

        // When the config asks for the checkbox, it starts unchecked and visible, so the user must
        // tick it; otherwise it starts checked and hidden, so the checks in the login handlers
        // always pass.
        var loginPrivacyCheckShow = CloudCfgMgr.globalBean.isLoginPrivacyCheckShow()
        binding.agreeCheckbox.isChecked = !loginPrivacyCheckShow
        binding.agreeCheckbox.visibility = if (loginPrivacyCheckShow) View.VISIBLE else View.GONE

        binding.getVerificationCodeText.setOnClickListener {
            // Status 0 means the code was sent, so focus moves to the code field; 1 and 2 are the
            // empty and malformed phone cases; any other value is shown as a send failure.
            viewModel.getSms(binding.etPhone.editableText.toString().trim()) {
                when (it) {
                    0 -> {
                        binding.etVerificationCode.requestFocus()
                        binding.etVerificationCode.requestFocusFromTouch()
                        ToastUtil.show(R.string.login_get_verification_code_success)
                    }
                    1 -> ToastUtil.show(R.string.login_phone_is_empty)
                    2 -> ToastUtil.show(R.string.login_invalid_phone_num)
                    else -> ToastUtil.show(R.string.login_get_verification_code_failed)
                }
            }
        }

        binding.loginText.setOnClickListener {
            if (!binding.agreeCheckbox.isChecked) {
                ToastUtil.show(R.string.main_read_privacy_agreement_tip)
                return@setOnClickListener
            }
            // The dialog cannot be cancelled, so it stays until the callback below dismisses it,
            // whatever the outcome.
            showLoginDialog()
            viewModel.login(binding.etPhone.editableText.toString().trim(), binding.etVerificationCode.editableText.toString().trim()) {
                when (it) {
                    0 -> {
                        notifyLoginSuccess()
                    }
                    1 -> ToastUtil.show(R.string.login_phone_is_empty)
                    2 -> ToastUtil.show(R.string.login_invalid_phone_num)
                    // These two statuses get their own messages; every other non-zero status falls
                    // back to the generic login failure toast.
                    4901003 -> ToastUtil.show(R.string.login_verification_code_invalid)
                    6103501 -> ToastUtil.show(R.string.login_user_have_destroyed)
                    else -> ToastUtil.show(R.string.login_failed)
                }
                loginDialog?.dismiss()
                dismissLoading()
            }
        }

        binding.wechatLogoImage.setOnClickListener {
            wxLogin()
        }

        // Tapping the tip text toggles the checkbox, the same as tapping the box itself.
        binding.loginTipText.setOnClickListener {
            binding.agreeCheckbox.isChecked = !binding.agreeCheckbox.isChecked
        }

        binding.ivLoginLogo.setOnClickListener {
            toActivity(LoginTestActivity::class.java)
        }

        viewModel.getSmsEvent.observe(this, Observer {
            if ((it?.code() ?: 0) == 0) {
                // Fill in the verification code returned with the SMS response
                try {
                    val data = it?.data()
                    val verificationCode = data?.optJSONObject("content")?.optString("verify_code", "")
                    if (!TextUtils.isEmpty(verificationCode)) {
                        binding.etVerificationCode.setText(verificationCode)
                    }
                } catch (e: Exception) {
                    errorLog(e.message)
                }
            }
        })

        viewModel.loginEvent.observe(this, Observer {
            // A null event counts as code 0, so it is handled as a success.
            if ((it?.code() ?: 0) == 0) {
                notifyLoginSuccess()
                dismissLoading()
            } else {
                dismissLoading()
            }
        })

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        resultListener = null
    }

    private fun wxLogin() {
        // This is the same agreement check as phone login; the WeChat callback only tells apart
        // success, the destroyed-account code and everything else.
        if (!binding.agreeCheckbox.isChecked) {
            ToastUtil.show(R.string.main_read_privacy_agreement_tip)
        } else {
            viewModel.wxLogin {
                when (it) {
                    0 -> {
                        notifyLoginSuccess()
                    }
                    6103501 -> ToastUtil.show(R.string.login_user_have_destroyed)
                    else -> ToastUtil.show(R.string.login_failed)
                }
            }
        }
    }

    private var loginDialog: Dialog? = null
    /**
     * Each call builds a new dialog and overwrites the field, so only the most recent dialog can
     * be dismissed through loginDialog.
     */
    private fun showLoginDialog() {
        val dialogBuilder = CommonDialog.Builder(this).message(getString(R.string.common_login))
        dialogBuilder.cancelable = false
        dialogBuilder.canceledOnTouchOutside = false
        loginDialog = dialogBuilder.build()
        loginDialog?.show()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // For example, with a 2000 px screen the threshold is 1600. When the soft keyboard pulls
        // the visible frame's bottom up to 1200, 1200 < 1600, so the logo is hidden. The logo
        // shows again once the bottom reaches 1600 or more.
        val screenHeight: Float = ScreenInfo.getScreenSize().height * 0.8f
        if (rect.bottom < screenHeight) {
            binding.ivLoginLogo.visibility = View.GONE
        } else {
            binding.ivLoginLogo.visibility = View.VISIBLE
        }
    }

    /**
     * All success paths share this method. The static listener is notified before setResult and
     * finish, so callers using either mechanism see the success.
     */
    private fun notifyLoginSuccess() {
        ToastUtil.show(R.string.login_success)
        resultListener?.onResult(LoginResult.SUCCESS)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Callers implement this to learn the outcome without an activity result. onResult is only
     * called from notifyLoginSuccess with SUCCESS, so failures never reach it.
     */
    interface ResultCallback {
        fun onResult(result: LoginResult)
    }

    enum class LoginResult {
        SUCCESS
    }
}
