/*
 * Runs the VIP pay screen: a fixed rights list, a horizontal product list, a choice between the
 * wxLayout and payZfb pay methods, and a button that sends a pay request for the selected product.
 * Products come from CloudRequests.fetchVipProducts through VipProductsConsumer into
 * viewModel.products, which ProductListObserver watches. The selected product lives in
 * vipPayListAdapter.selectedProduct and the chosen method in the viewModel flags, and both are
 * read by refreshSavingTip and startPayReq. The companion functions reach into the activity's
 * lateinit binding and adapters, so they must only run after onCreate has set them.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.recyclerdecoration.GridMaxHeightLayoutMgr
import com.cydafen.commonlib.ui.recyclerdecoration.SpaceItemDecoration
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.databinding.ActivityPayBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.login.LoginActivity
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import com.cydafen.pdfscan.funclist.vippermission.CommVipDialogHelper
import app.cloud.api.CloudRequests
import app.pay.channel.PayDispatcher
import app.stats.EventReporter as StatLogger
import app.stats.EventReporter as FansLogger
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder
import app.ui.sheet.model.SheetItem
import app.util2.AnimationUtils2
import app.kit.tools.AppKit
import vippay.ui.PayItemClickListener
import vippay.ui.PayStateObserver
import vippay.ui.ProductListObserver
import vippay.ui.VipDividerItem
import vippay.ui.VipNameItem
import vippay.ui.VipProductsConsumer
import vippay.ui.VipRightsGridItem
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActivityPayAgreementClickListener
import unnamed.ActivityPayPayClickListener
import unnamed.PayMethodClickListener
import java.lang.ref.SoftReference

class ActivityPay : BaseActivity() {

    companion object {
        /**
         * Shows the saving for the selected product and hides the Alipay button when that product
         * does not support it; with no selection nothing changes.
         */
        fun refreshSavingTip(thisRef: ActivityPay) {
            thisRef.vipPayListAdapter.selectedProduct?.let {
                // The price gap is divided by 100, so originalPrice 3000 and currentPrice 1800
                // give the Float 12.0, inserted into the tip as the text "12.0".
                val saving = (it.originalPrice - it.currentPrice) / 100f
                thisRef.binding.tvVipSavingTip.text =
                    thisRef.getString(R.string.vip_saving_tip, "$saving")
                if (!it.isSupportedAlipay) {
                    //屏蔽支付宝按钮
                    thisRef.binding.payZfb.isEnabled = false
                    thisRef.binding.payZfb.visibility = View.GONE
                }
            }
        }

        fun guideTouristLogin(
            activity: Activity, enable: Boolean = true,
            onOp: (() -> Unit)? = null
        ) {
            // Nothing is shown, and onOp is never called, unless enable is true and the current
            // user is a tourist.
            if (enable && User.getInstance().isTourist()) {
                BottomDialogBuilder(activity).apply {
                    setTitle(R.string.common_tip)
                    addItem(SheetItem.Spacer)
                    setMessage(activity.getString(R.string.tourist_buy_vip_warning))
                    addAction(
                        activity.getString(R.string.tourist_buy_vip_go_login),
                        ActionType.POSITIVE
                    ) {
                        it.dismiss()
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        // The login screen is started with its static resultListener cleared, and
                        // onOp runs right after the launch, not after login finishes.
                        LoginActivity.resultListener = null
                        onOp?.invoke()
                    }
                    addAction(
                        activity.getString(R.string.tourist_buy_vip_later),
                        ActionType.NEGATIVE
                    ) {
                        it.dismiss()
                    }
                }.create().also { it.setCanceledOnTouchOutside(false) }.show()
            }
        }

        /**
         * The source is stored under "extra_src", which the lazy source property reads back, so it
         * is null when the screen is opened without this extra.
         */
        fun startActivity(context: Context, source: String) {
            context.startActivity(Intent(context, ActivityPay::class.java).apply {
                putExtra("extra_src", source)
            })
        }

        /**
         * Does nothing when no product is selected; otherwise it builds a request with action 1
         * and the screen's source, then hands it to PayDispatcher with a SoftReference to the
         * activity.
         */
        private fun startPayReq(thisRef: ActivityPay) {
            val payReqParam = PayReqParam()
            thisRef.vipPayListAdapter.selectedProduct?.let {
                payReqParam.id = it.id
                payReqParam.action = 1
                payReqParam.source = thisRef.source
                // wxPayChecked wins if both flags are true; if neither is true, payType keeps
                // whatever PayReqParam starts with.
                if (thisRef.viewModel.wxPayChecked.value == true) {
                    payReqParam.payType = 1
                } else if (thisRef.viewModel.zfbPayChecked.value == true) {
                    payReqParam.payType = 2
                }
                PayDispatcher.pay(SoftReference(thisRef), payReqParam) { ok ->
                    if (ok) {
                        StatLogger.logEvent(
                            "",
                            "${thisRef.source}"
                        )
                        FansLogger.logError(thisRef.source ?: "unknown")
                    }
                }
                StatLogger.logEvent("", "${thisRef.source}")
                // The flag is set as soon as the request is dispatched, whether or not the pay
                // callback later reports success.
                thisRef.paySpecifiedBlock = true
            }
        }
    }

    lateinit var binding: ActivityPayBinding

    val viewModel by lazy {
        ViewModelProviders.of(this).get(VipPayViewModel::class.java)
    }

    private val source: String? by lazy {
        intent.getStringExtra("extra_src")
    }

    /**
     * When true, onBackPressed finishes at once; when false, the share guide dialog is shown first
     * and finishes the screen from its callback.
     */
    var paySpecifiedBlock: Boolean = false

    private lateinit var vipRightsListAdapter: VipRightsListAdapter
    lateinit var vipPayListAdapter: VipPayListAdapter

    override fun onBackPressed() {
        if (paySpecifiedBlock) {
            finish()
        } else {
            CommVipDialogHelper.showShareGuideDlg(this) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayBinding.inflate(LayoutInflater.from(this))
        binding.setViewModel(viewModel)
        // Needed so LiveData values bound in the layout, such as the pay method flags, update the
        // views.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        //<editor-fold desc="标题栏">
        binding.titleBar.setTitle(R.string.vip_center)
        binding.titleBar.setBackIcon(View.OnClickListener {
            onBackPressed()
        })
        binding.titleBar.setMoreText(ActivityPayAgreementClickListener(1, this), R.string.vip_service_agreement)
        //</editor-fold>

        //<editor-fold desc="权益列表">
        vipRightsListAdapter = VipRightsListAdapter(this).apply {
            setData(listOf(
                VipNameItem(getString(R.string.vip_core_rights)),
                VipDividerItem(),
                VipNameItem(getString(R.string.vip_important_rights)),
                VipRightsGridItem(
                    VipRightsGridAdapter(this@ActivityPay).apply {
                        // The grid is refilled from the shared VipPayViewModel.rightsItems each
                        // time the screen is created.
                        items.clear()
                        items.addAll(VipPayViewModel.rightsItems)
                        notifyDataSetChanged()
                    }
                )
            ))
        }
        binding.rvVipRights.layoutManager = GridMaxHeightLayoutMgr(this, 1)
        binding.rvVipRights.adapter = vipRightsListAdapter
        //</editor-fold>

        //<editor-fold desc="支付列表">
        vipPayListAdapter = VipPayListAdapter(this, PayItemClickListener(this))
        val layoutMgr = LinearLayoutManager(this).apply { orientation = RecyclerView.HORIZONTAL }
        binding.payList.layoutManager = layoutMgr
        binding.payList.adapter = vipPayListAdapter
        // The same 5dp pixel value is passed as the first two spacing arguments, with 0 for the
        // last two.
        DensityUtil.dp2px(5f).run {
            binding.payList.addItemDecoration(SpaceItemDecoration(this, this, 0, 0))
        }
        //</editor-fold>

        viewModel.products.observe(this, ProductListObserver(this))

        // Index 0 stands for the wxLayout method and index 1 for payZfb, matching payType 1 and 2
        // in startPayReq.
        binding.wxLayout.setOnClickListener(PayMethodClickListener(0, this))
        binding.payZfb.setOnClickListener(PayMethodClickListener(1, this))

        binding.payActivateButton.setOnClickListener {
            // A login is forced only when the user is a tourist and the cloud config says paying
            // needs login; a failed or cancelled check sends no request.
            if (User.getInstance().isTourist() && CloudCfgMgr.globalBean.isPayNeedLogin()) {
                AppKit.checkLogin(this) { ok ->
                    if (ok) {
                        startPayReq(this)
                    }
                }
            } else {
                startPayReq(this)
            }
        }

        AnimationUtils2.animate(binding.tvVipSavingTip)
        AppKit.get("pay_result", Boolean::class.javaObjectType).observe(this, PayStateObserver(this))

        binding.userInfoView.setOpenVipClickListener(ActivityPayPayClickListener(0, this))
        binding.userInfoView.setRenewalVipClickListener(ActivityPayPayClickListener(1, this))

        // Results are moved to the main thread before VipProductsConsumer writes them into the
        // viewModel.
        CloudRequests.fetchVipProducts("")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VipProductsConsumer(viewModel))

        StatLogger.logEvent("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the click listeners set in onCreate, detaches the view's user observer and stops
        // the tip animation.
        with(binding.userInfoView) {
            setRenewalVipClickListener(null)
            setOpenVipClickListener(null)
            User.getInstance().removeObserver(userInfoStateListener)
        }
        AnimationUtils2.stopAnimation(binding.tvVipSavingTip)
    }
}
