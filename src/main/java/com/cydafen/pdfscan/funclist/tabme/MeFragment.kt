/*
 * Builds the Me tab: each row of the binding opens its own screen, dialog or share sheet, and the
 * tab also shows the app version and the cache size. onCreateView returns the lazily inflated
 * binding's root. onActivityCreated then attaches the click listeners and a cache-size observer.
 * Every onResume refreshes the account card and asks the view model to reload the size, which that
 * observer writes out. Clearing runs off the main thread and reports back through the same view
 * model.
 */
package com.cydafen.pdfscan.funclist.tabme

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.agreement.WebUrls
import app.core.common.ToastUtil
import app.me.cleanup.CacheClearer
import app.me.cleanup.ResultConsumer
import app.stats.EventReporter
import app.util2.AppUtil
import com.health666.converter.R
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.common.CustomerServiceUtil
import com.cydafen.pdfscan.databinding.TabMeFragmentBinding
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity
import com.cydafen.pdfscan.funclist.invitevip.exchange.ExchangeVipActivity
import com.cydafen.pdfscan.funclist.invitevip.invitehome.ActivityInviteFrd
import com.cydafen.pdfscan.funclist.rate.RateHelper
import com.cydafen.pdfscan.funclist.tabme.viewmodel.MeViewModel
import com.cydafen.pdfscan.funclist.versiondlg.HotFeatureDlg
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.MeFragmentClickListener

/**
 * The me tab: the account card, the VIP entries, the records, help, the cache and about.
 */
class MeFragment : BaseFragment() {

    /**
     * Inflated once, from the fragment's context and with no parent, on first access in
     * onCreateView; the lazy value keeps this one binding for the fragment's lifetime, so every
     * later onCreateView returns the same root.
     */
    private val viewBinding by lazy { TabMeFragmentBinding.inflate(LayoutInflater.from(requireContext())) }
    private val viewModel by lazy {
        // Scoped to this fragment, so the observer, onResume and clearCache's consumer all share
        // one view model.
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The open and renew buttons each get a MeFragmentClickListener holding this fragment,
        // with 0 for open and 1 for renew.
        viewBinding.vipUserInfoView.setOpenVipClickListener(MeFragmentClickListener(0, this))
        viewBinding.vipUserInfoView.setRenewalVipClickListener(MeFragmentClickListener(1, this))
        viewBinding.vipAdvanceRoot.setOnClickListener {
            vippay.ui.start(requireContext(), "me_vip_center")
            EventReporter.report("会员中心")
        }
        viewBinding.vipExchangeRoot.setOnClickListener { ExchangeVipActivity.startActivity(requireActivity()) }
        viewBinding.receiveFreeVipRoot.setOnClickListener { ActivityInviteFrd.start(requireContext()) }
        viewBinding.docConvertRecordRoot.setOnClickListener { RecordActivity.startActivity(requireActivity()) }
        viewBinding.useTutorialRoot.setOnClickListener {
            WebJSActivity.startWebActivity(requireContext(), WebUrls.getUseTutorialUrl(), getString(R.string.lay_tutorial))
        }
        viewBinding.useFeedbackRoot.setOnClickListener { CustomerServiceUtil.feedbackOnline(requireContext()) }
        // Complaints go to the same online feedback as the feedback row.
        viewBinding.complainRoot.setOnClickListener { CustomerServiceUtil.feedbackOnline(requireContext()) }
        viewBinding.fiveStarPraiseRoot.setOnClickListener { RateHelper.showRate(requireActivity(), null) }
        viewBinding.shareToFriendRoot.setOnClickListener { shareApp() }
        viewBinding.newVersionTip.text = "V" + AppUtil.AppConfig.getClientVersion()
        viewBinding.checkUpdateRoot.setOnClickListener {
            // When the callback's flag is false, a toast says no store was found; the five-star
            // row passes no callback at all.
            RateHelper.showRate(requireActivity()) { found -> if (!found) ToastUtil.show(R.string.check_update_no_store) }
        }
        viewBinding.clearCacheRoot.setOnClickListener { clearCache() }
        viewBinding.hotFeatureRoot.setOnClickListener { HotFeatureDlg.showFeatureDlg(requireActivity()) }
        viewBinding.aboutUsRoot.setOnClickListener { ActivityAbout.startActivity(requireContext()) }

        viewModel.cacheSize.observe(viewLifecycleOwner) {
            // The value is shown followed by M, so 12 reads "12M"; observing with
            // viewLifecycleOwner stops updates once the view is gone.
            viewBinding.cacheSize.text = "${it}M"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account card and cache size catch up with changes made on
        // other screens.
        viewBinding.vipUserInfoView.refreshUserInfo()
        viewModel.loadCacheSize()
    }

    private fun clearCache() {
        // CacheClearer does the work on an IO thread, and ResultConsumer, given the view model,
        // receives the outcome on the main thread.
        Observable.create(CacheClearer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(viewModel))
    }

    private fun shareApp() {
        // The shared text is the app name, a colon and the share message, sent as plain text
        // through a system chooser titled with share_to.
        val shareMsg = getString(R.string.app_name) + ": " + getString(R.string.share_app_2_frd_msg)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg)
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
    }
}
