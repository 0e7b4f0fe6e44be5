/*
 * Drives the invite-friends screen: a friend grid, award texts taken from CloudCfgMgr.globalBean,
 * and click handling for the action views. For a non-tourist user, home info loads as soon as the
 * activity is created. For a tourist, the fragment registers as a UserObserver and loads once
 * onLogin finds the user is no longer a tourist; the observer is removed in onDestroy. InviteVM
 * supplies the friend list, exchange code and QR bitmap, plus the home-info and share-VIP LiveData
 * read by the two observer classes. The public methods expose the copy, share, poster, dialog and
 * login-check actions to callers outside the class.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.cloudinterface.user.model.LoginInfo
import com.cydafen.commonlib.BaseFragment
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.databinding.TabInviteFragmentBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.invitevip.dialog.PosterInviteDialog
import com.cydafen.pdfscan.funclist.invitevip.invitehome.share.ShareDataFactory
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVM

import app.base.cloud.user.listener.UserObserver
import app.core.common.ToastUtil
import app.util2.ClipboardUtil
import app.base.pdf.scan.invite.home.HomeInfoObserver
import app.base.pdf.scan.invite.home.ShareClickListener
import app.base.pdf.scan.invite.home.ShareVipObserver
import app.stats.EventReporter as StatsUtil
import g.j.c.f

import unnamed.IndexedClickListener

class InviteFragment : BaseFragment(), UserObserver {

    private val loadingDialog: CommonDialog by lazy {
        CommonDialog.Builder(requireContext()).build()
    }
    /**
     * Inflated once per fragment instance without a parent; onCreateView returns this same root
     * every time.
     */
    private val viewBinding by lazy { TabInviteFragmentBinding.inflate(LayoutInflater.from(requireContext())) }
    val viewModel by lazy {
        // Scoped to this fragment, so the same InviteVM comes back for this fragment across
        // configuration changes.
        ViewModelProviders.of(this).get(InviteVM::class.java)
    }
    private val adapter by lazy {
        InviteFriendAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding.rvFrdLayout.layoutManager = GridLayoutManager(requireContext(), 5)
        viewBinding.rvFrdLayout.isNestedScrollingEnabled = false
        viewBinding.rvFrdLayout.adapter = adapter
        // The adapter is handed the view model's list reference itself. This notify only draws
        // what the list holds now, and later changes need another notify.
        adapter.items = viewModel.friendItems
        adapter.notifyDataSetChanged()
        // A TextView set to marquee ellipsizing only scrolls while it is selected.
        viewBinding.tvNotice.isSelected = true

        if (User.getInstance().isTourist().not()) {
            loadHomeInfo()
        } else {
            User.getInstance().addObserver(this)
        }

        // update tips
        var shareFriendAward = CloudCfgMgr.globalBean.shareFriendAward
        // An award of zero or less hides the whole invite block. A value such as 7 is formatted
        // into invite_free_7 instead.
        if (shareFriendAward <= 0) {
            viewBinding.inviteFrdRoot.visibility = View.GONE
        } else {
            viewBinding.inviteFreeDay.text = getString(R.string.invite_free_7, shareFriendAward)
        }

        // The indices 0 to 6 tell the seven views apart for the shared IndexedClickListener type.
        viewBinding.shareNowBtn.setOnClickListener(IndexedClickListener(0, this))
        viewBinding.shareLinkBtn.setOnClickListener(IndexedClickListener(1, this))
        viewBinding.tvInviteRecord.setOnClickListener(IndexedClickListener(2, this))
        viewBinding.tvExchangeCode.setOnClickListener(IndexedClickListener(3, this))
        viewBinding.tvExchangeTip.setOnClickListener(IndexedClickListener(4, this))
        viewBinding.renameCallback.setOnClickListener(IndexedClickListener(5, this))
        viewBinding.tvRule.setOnClickListener(IndexedClickListener(6, this))

        // observe
        viewModel.homeInfoLiveData.observe(this, HomeInfoObserver(this))
        viewModel.shareVipLiveData.observe(this, ShareVipObserver(this))

        // The config texts are read once here; showRules later reuses the formatted rule text.
        CloudCfgMgr.globalBean.let { cfg ->
            viewBinding.inviteActRule.text = getString(
                R.string.invite_act_rule, cfg.inviteOneAwardStr, cfg.inviteMaxAwardStr
            )
            viewBinding.inviteGuide.text = getString(R.string.invite_guide, cfg.inviteOneAwardStr)
            var star5Title = getString(R.string.five_star_award, cfg.fiveStarAward)
            viewBinding.fiveStarAward.text = star5Title
        }
        viewBinding.fiveStarBtn.setOnClickListener(ShareClickListener(this))

    }

    override fun onUserInfoUpdate(userInfo: LoginInfo) {}
    override fun onLogin(userInfo: LoginInfo) {
        // onLogin is checked again because only a non-tourist account triggers the load.
        if (User.getInstance().isTourist().not()) {
            loadHomeInfo()
        }
    }
    override fun onVipChanged() {}
    override fun onLogout() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hands the view model to the layout's binding variable, so layout expressions can read
        // from it.
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports a page view once per fragment creation.
        StatsUtil.reportPage("免费会员")
    }


    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        // Unregisters, so User stops calling onLogin on a destroyed fragment.
        User.getInstance().removeObserver(this)
    }

    private fun loadHomeInfo() {
        viewModel.loadHomeInfo()
    }

    fun copyExchangeCode() {
        ClipboardUtil.copy(viewBinding.tvExchangeCode.text)
        ToastUtil.show(R.string.copy_to_clipboard_tip)
        StatsUtil.reportEvent("免费会员", "复制邀请码")
    }

    /** The invite link with the user's code, through the system share sheet. */
    fun shareLink() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // A null exchange code is replaced before the share text is built.
        intent.putExtra(Intent.EXTRA_TEXT, ShareDataFactory().buildShareText(viewModel.exchangeCode.get() ?: ""))
        // The chooser makes the system show the app picker on each share.
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
    }

    /** The poster of the invite code's QR in a dialog with its share buttons. */
    fun showPoster() {
        // Without a QR bitmap in the view model, nothing is shown.
        val qrCode = viewModel.qrCodeBitmap ?: return
        ShareDataFactory().createWxMomentData(qrCode) { PosterInviteDialog(requireActivity(), it.image!!).show() }
    }

    /** The invited friends the screen holds, one a line. */
    fun showInviteRecord() = showText(R.string.lay_invite_record, viewModel.friendItems.joinToString("\n") { it.nickName })

    /**
     * This shows whatever onActivityCreated put into inviteActRule, so it must run after that.
     */
    fun showRules() = showText(R.string.lay_rules, viewBinding.inviteActRule.text)

    /**
     * The dialog has a single confirm button, which only dismisses it.
     */
    private fun showText(title: Int, text: CharSequence) = CommonDialog.Builder(requireContext()).setTitle(title)
        .setMessage(text).addAction(R.string.confirm, ActionType.POSITIVE) { it.dismiss() }.build().show()

    fun requireLogin(): Boolean {
        // For a tourist, this calls f.showLoginDialog with the host activity and returns false.
        // Otherwise it returns true, and callers should only continue on true.
        if (User.getInstance().isTourist()) {
            f.showLoginDialog(requireActivity(), null)
            return false
        }
        return true
    }

}
