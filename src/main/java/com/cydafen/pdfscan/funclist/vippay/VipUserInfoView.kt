/*
 * Shows the signed-in user's avatar, nickname and VIP status, or a login title for tourists.
 * Construction registers userInfoStateListener with the User singleton. Its success, failure and
 * logout callbacks all rerun refreshUserInfo, which reads User and switches between the VIP and
 * not-VIP sections. The open and renewal click handlers installed there read the listener fields
 * at click time, so setters called after construction still take effect. doLogin opens
 * LoginActivity and, after a successful result, reloads user info one second later.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.core.cloud.user.listener.UserInfoStateListener
import app.imageload.ImageLoader
import com.cydafen.commonlib.util.MainHandler
import app.util2.TimeUtils
import vippay.ui.RotateClickListener
import vippay.ui.UserInfoClickListener
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.cloudinterface.user.model.LoginInfo
import com.cydafen.commonlib.imgloader.ScaleType
import com.cydafen.pdfscan.databinding.VipUserInfoBinding
import com.cydafen.pdfscan.funclist.login.LoginActivity

class VipUserInfoView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle)
{
    /**
     * Inflated and attached to this view on first access, which happens in init when context is
     * non-null.
     */
    private val viewBinding by lazy {
        VipUserInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var openVipClickListener: OnClickListener? = null

    private var renewalVipClickListener: OnClickListener? = null

    /**
     * Wall-clock millis of the last full refresh; starting at 0 means the first non-tourist
     * refresh always passes the one-second check.
     */
    private var lastRefreshTime = 0L

    val userInfoStateListener: UserInfoStateListener = object :
        UserInfoStateListener{
        override fun getUserVipInfoSucess(info: LoginInfo) {
            refreshUserInfo()
        }

        override fun getUserVipInfoFailed(loginInfo: LoginInfo?) {
            refreshUserInfo()
        }

        override fun onLogoutSucess() {
            refreshUserInfo()
        }
    }

    /**
     * With a null context nothing is inflated, observed or refreshed.
     */
    init {
        if (context != null) {
           viewBinding.userInfoRoot.apply {
               setVisibility(View.VISIBLE)
               setOnClickListener(UserInfoClickListener(this@VipUserInfoView))
           }

            User.getInstance().addObserver(userInfoStateListener)
            refreshUserInfo()
        }
    }


    fun setOpenVipClickListener(listener: OnClickListener?) {
        openVipClickListener = listener
    }

    fun setRenewalVipClickListener(listener: OnClickListener?) {
        renewalVipClickListener = listener
    }


    fun refreshUserInfo() {
        val userInstance = User.getInstance()
        // Tourists get the default avatar and login title with the VIP, not-VIP and refresh views
        // hidden; no VIP click handlers are installed on this path.
        if (userInstance.isTourist()) {
            viewBinding.userInfoImg.setImageResource(R.drawable.default_avatar)
            viewBinding.userInfoTitle.setText(R.string.me_login_title)
            viewBinding.userInfoVipLayout.isVisible = false
            viewBinding.notVipTipLayout.isVisible = false
            viewBinding.refreshUserinfo.isVisible = false
        } else {
            viewBinding.userInfoTitle.text = userInstance.basicInfo?.nickname
            //1s内只刷新一次
            if (System.currentTimeMillis() - lastRefreshTime > 1000L) {
                // Calls within 1000 ms of the last full refresh update only the nickname. For
                // example, a refresh at t=0 followed by an observer callback at t=400 leaves the
                // avatar, refresh button and VIP views as they were set at t=0.
                lastRefreshTime = System.currentTimeMillis()
                ImageLoader.loadCircle(
                    userInstance.basicInfo?.avatar,
                    viewBinding.userInfoImg,
                    ScaleType.NONE,
                    R.drawable.default_avatar
                )

                //添加刷新按钮
                viewBinding.refreshUserinfo.isVisible = true
                viewBinding.refreshUserinfo.setOnClickListener(RotateClickListener)

                // A missing vipInfo shows the not-VIP prompt, and the let block below is then
                // skipped.
                if (userInstance.vipInfo == null) {
                    showNotVipState()
                }

                userInstance.vipInfo?.let { vipInfo ->
                    val isVip = User.getInstance().isVip()
                    viewBinding.userLoginTipLayout.isVisible =
                        User.getInstance().isTourist()

                    viewBinding.userLoginTipLayout.setOnClickListener {
                        doLogin()
                    }

                    if (!isVip) {
                        showNotVipState()
                    } else {
                        // expireTime is in seconds, so for example 1700000000 becomes
                        // 1700000000000 ms before formatting.
                        val expireTime = vipInfo.expireTime * 1000L
                        val expireTimeStr = TimeUtils.Clock.formatTime(expireTime, "yyyy/MM/dd")
                        viewBinding.userVipExpiredTime.apply {
                            // Timestamps at or above this threshold show the lifelong text instead
                            // of a deadline.
                            text = if (expireTime < 4102416000000L) {
                                context.getString(R.string.mine_vip_dead_line, expireTimeStr)
                            } else {
                                context.getString(R.string.mine_vip_lifelong)
                            }
                        }
                        viewBinding.userVipState.isVisible = true
                        viewBinding.userVipExpiredTime.isVisible = true
                        viewBinding.userInfoVipLayout.isVisible = true
                        viewBinding.notVipTipLayout.isVisible = false

                        // These lambdas read the listener fields when clicked, so a null field
                        // makes the click do nothing.
                        viewBinding.userInfoVipRenewal.setOnClickListener {
                            renewalVipClickListener?.onClick(this)
                        }

                        viewBinding.userInfoVipLayout.setOnClickListener {
                            openVipClickListener?.onClick(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached both when vipInfo is null and when isVip is false, so both paths end in the same
     * view state.
     */
    private fun showNotVipState() {
        viewBinding.userVipState.isVisible = false
        viewBinding.userVipExpiredTime.isVisible = false
        viewBinding.userInfoVipLayout.isVisible = false
        viewBinding.notVipTipLayout.isVisible = true
        viewBinding.notVipOpenTip.setOnClickListener {
            openVipClickListener?.onClick(this)
        }
        viewBinding.notVipTipLayout.setOnClickListener {
            openVipClickListener?.onClick(this)
        }

        //未登录 显示登录提示
        viewBinding.userLoginTipLayout.isVisible =
            User.getInstance().isTourist()
        viewBinding.userLoginTipLayout.setOnClickListener {
            //登录
            doLogin()
        }
    }

    fun doLogin() {
        context.let {
            // The callback is stored in a static field on LoginActivity before launch and replaces
            // any earlier one; results other than SUCCESS are ignored.
            LoginActivity.resultListener = object : LoginActivity.ResultCallback {
                override fun onResult(result: LoginActivity.LoginResult) {
                    if (LoginActivity.LoginResult.SUCCESS != result) {
                        return
                    }
                    // The reload is posted to run 1000 ms later on the main handler rather than at
                    // once.
                    MainHandler.postDelayed(1000L) {
                        UserBehavior.getInstance().loadUserInfo()
                    }
                }
            }
            it.startActivity(Intent(it, LoginActivity::class.java))
        }
    }
}
