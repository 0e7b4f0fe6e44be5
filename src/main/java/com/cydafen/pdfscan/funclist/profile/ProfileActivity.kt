/*
 * Shows the signed-in user's profile from User.defaultUser and lets the user bind or unbind
 * WeChat, log out, and copy user info to the clipboard. onCreate inflates the binding and calls
 * refreshUi, which fills the text and avatar views and sets every click listener again. The
 * companion functions call LoginViewModel and get a result code back, where 0 means success. After
 * a successful bind or unbind they call reload, which fetches user info again and, only on 0, runs
 * refreshUi.
 */
package com.cydafen.pdfscan.funclist.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.core.common.ToastUtil
import app.util2.ClipboardUtil
import app.imageload.ImageLoader
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.cloudinterface.user.model.UnbindType
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.imgloader.ScaleType
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.databinding.ProfileActivityBinding
import com.cydafen.pdfscan.funclist.login.viewmodel.LoginViewModel
import com.cydafen.pdfscan.funclist.rate.RateHelper

class ProfileActivity : BaseActivity() {

    /**
     * The view model is created on first use rather than at construction, because
     * ViewModelProviders.of needs the activity; lazy then returns the same instance on every later
     * access.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }
    private val viewModel : LoginViewModel
        get() = viewModelLazy.value

    lateinit var binding: ProfileActivityBinding //onCreate执行一次就行

    /**
     * Dismissed after a successful unbind; while it is null there is nothing to dismiss.
     */
    var dialog : Dialog? = null

    companion object {
        fun getViewModelOf(activity: ProfileActivity): LoginViewModel {
            return activity.viewModel
        }

        /**
         * Any nonzero result code leaves the screen unchanged and shows no message.
         */
        fun reload(activity: ProfileActivity) {
            activity.viewModel.reloadUserInfo {
                if (it == 0) {
                    onReload(activity)
                }
            }
        }

        private fun onReload(activity: ProfileActivity) {
            activity.refreshUi()
        }

        fun bindWechat(activity: ProfileActivity) {
            activity.viewModel.bindWechat {
                when (it) {
                    0 -> {
                        reload(activity)
                        ToastUtil.show(R.string.bind_success)
                    }
                    // the WeChat account is already registered
                    59020001 -> {
                        ToastUtil.show(R.string.login_wechat_have_registered)
                    }
                    else -> {
                        ToastUtil.show(R.string.bind_failed)
                    }
                }
            }
        }

        /**
         * value defaults to empty and is passed unchanged as the last argument of
         * viewModel.unbind.
         */
        fun unbind(activity: ProfileActivity, type : UnbindType, value: String = ""){
            activity.viewModel.unbind(type, {
                if(it == 0){
                    reload(activity)
                    ToastUtil.show(R.string.unbind_success)
                    activity.dialog?.dismiss()
                }else{
                    ToastUtil.show(R.string.unbind_failed)
                }
            }, value)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)
        refreshUi()
    }

    /**
     * Runs from onCreate and after each successful reload, so it re-sets listeners each time;
     * setOnClickListener replaces the previous listener, so they don't stack.
     */
    private fun refreshUi() {
        binding.titleBar.setBackIcon(View.OnClickListener {
            finish()
        })
        binding.titleBar.setTitle(R.string.profile_title)


        binding.saveButton.setOnClickListener {
            UserBehavior.getInstance().logout()
            this.finish()
        }

        // With no basic info the nickname is empty; with no masked mobile the field shows the
        // unbound text instead.
        binding.nameText.setText(User.defaultUser.basicInfo?.nickname?:"")
        binding.emailText.setText(User.defaultUser.basicInfo?.maskMobile?:getString(R.string.common_have_unbind))
        // Only exactly 0 counts as unbound: if loginInfo is null the comparison is null == 0,
        // which is false, so the field shows bound.
        binding.vipText.setText(
            if (User.defaultUser.loginInfo?.isWeChatBound == 0){
                getString(R.string.common_have_unbind)}
            else{
                getString(R.string.common_have_bind)
            })


        val imgUrl = User.defaultUser.basicInfo?.avatar
        ImageLoader.loadCircle(imgUrl, binding.avatarImage, ScaleType.NONE, R.drawable.default_avatar)
        binding.phoneLayout.setOnClickListener {
            // The same test as the label above, so a tap binds when the label says unbound and
            // offers to unbind otherwise.
            if(User.defaultUser.loginInfo?.isWeChatBound == 0){
                bindWechat(this)
            }else{
                // Each flag is true unless the value is exactly 0, so null also counts as bound; a
                // false result from appendUnbindState blocks the unbind and shows a toast instead.
                if(viewModel.appendUnbindState(User.defaultUser.loginInfo?.isWeChatBound != 0, User.defaultUser.loginInfo?.isMobileBound != 0)){
                    val builder = CommonDialog.Builder(this@ProfileActivity)
                    builder.setTitle(R.string.common_tip)
                    builder.setMessage(resources.getString(R.string.profile_unbind_wechat))
                    builder.addButton(
                        resources.getString(R.string.common_confirm),
                        ActionType.POSITIVE
                    ) {
                        // No value is given, so the empty default goes to the view model.
                        unbind(this, UnbindType.WeChat)
                        it.dismiss()
                    }
                    builder.addButton(
                        resources.getString(R.string.common_cancel),
                        ActionType.NEGATIVE
                    ) {
                        it.dismiss()
                    }
                    builder.build().show()
                }else{
                    ToastUtil.show(R.string.profile_unable_unbind_account)
                }
            }
        }

        // Mode 0 matches no branch in onClick, so tapping this row does nothing.
        binding.nameLayout.setOnClickListener(CopyClickListener.NOOP)
        binding.logoutButton.setOnClickListener(CopyClickListener.COPY_USER_INFO)


        // The uid text is empty when there is no login info.
        binding.phoneText.setText(User.defaultUser.loginInfo?.uid?:"")
    }

    /**
     * The int mode chooses what a click does, and only mode 1 has an action; the two shared
     * companion instances are reused across refreshUi calls.
     */
    private class CopyClickListener(private val mode: Int) :
        View.OnClickListener {

        companion object {
            val NOOP = CopyClickListener(0)
            val COPY_USER_INFO = CopyClickListener(1)
        }

        override fun onClick(v: View) {
            when(mode) {
                1 -> {
                    // Copies whatever RateHelper.getUserInfo returns, then confirms with a toast.
                    ClipboardUtil.copy(RateHelper.getUserInfo())
                    ToastUtil.show(R.string.auto_copy_user_info)
                }
            }
        }
    }
}
