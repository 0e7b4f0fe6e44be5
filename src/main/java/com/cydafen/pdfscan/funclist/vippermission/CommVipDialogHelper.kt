/*
 * Builds the bottom-sheet dialog that sells VIP membership and decides which promotion dialog
 * follows a task. showVipDialog fills the content view from DialogInfo and loads products
 * asynchronously. It then drives a two-step flow through the view's callback: a first successful
 * login reveals the product list, and a later one pays for the selected product. Results go back
 * through callback as a status code, the view's payType and a dismiss action. showShareGuideDlg
 * uses stored counters to choose between the rating prompt and the share-for-VIP dialog.
 */
package com.cydafen.pdfscan.funclist.vippermission

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health666.converter.R
import com.cydafen.commonlib.ui.recyclerdecoration.SpaceItemDecoration
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.docconvert.view.PositiveClickListener
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView
import com.cydafen.pdfscan.funclist.invitevip.GuideShareCloseListener
import com.cydafen.pdfscan.funclist.invitevip.GuideShareReceiveListener
import com.cydafen.pdfscan.funclist.invitevip.dialog.ReceiveFreeVip
import com.cydafen.pdfscan.funclist.rate.RateHelper
import com.cydafen.pdfscan.funclist.vippay.VipPayListAdapter
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import app.core.scan.feature.convert.view.ConfirmClickListener
import app.core.scan.feature.convert.view.PayItemClickListener
import app.core.scan.feature.convert.view.PayProductsSubscriber
import app.pay.channel.PayDispatcher
import app.cloud.api.CloudRequests
import app.util2.AnimationUtils2
import app.util2.AppUtil
import app.util2.ScreenInfo
import app.stats.EventReporter as ActionTracker
import app.stats.EventReporter as EventTracker
import app.stats.EventReporter as StatLogger
import app.storage.KeyValueStore
import com.health666.converter.R.style as Themes
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.VipDialogClickListener
import java.lang.ref.SoftReference

object CommVipDialogHelper {

    /**
     * 显示开通会员弹窗
     */

    @JvmStatic
    fun showVipDialog(
        activity: Activity,
        info: VipDlgContentView.DialogInfo,
        extraSource: String?,
        callback: ((status: Int, payType: Int, dismissCb: () -> Unit) -> Unit)?,
    ) {
        val view = VipDlgContentView(activity, null, 0)

        //初始化会员列表
        view.run {
            vipPayListAdapter = VipPayListAdapter(context, PayItemClickListener(this))
            binding.payList.layoutManager = LinearLayoutManager(context).apply {
                // Products scroll sideways, with a 5dp space, converted to pixels, passed as the
                // first two spacing arguments.
                orientation = RecyclerView.HORIZONTAL
            }
            binding.payList.adapter = vipPayListAdapter
            val space = DensityUtil.dp2px(5f)
            binding.payList.addItemDecoration(SpaceItemDecoration(space, space, 0, 0))
        }
        // The request runs asynchronously and is observed on the main thread so the subscriber may
        // update views.
        CloudRequests.fetchVipProducts("")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PayProductsSubscriber(view))

        //文案UI
        view.run {
            binding.txtVipTip.text = info.msg
            binding.txtVipTitle.setText(
                if (info.autoDismiss) R.string.open_year_vip_member else R.string.open_vip_member
            )
            binding.btnPositive.text = info.title
            // Each container's visibility is derived, through toViewVisibility, from whether its
            // text is null or empty.
            binding.btnPositiveContainer.visibility = toViewVisibility(info.title.isNullOrEmpty())
            binding.btnNegative.text = info.subtitle
            binding.btnNegativeContainer.visibility = toViewVisibility(info.subtitle.isNullOrEmpty())
            //会员说明
            binding.dialogTxt1.text = info.dialogText1
            binding.llItem1.visibility = toViewVisibility(info.dialogText1.isEmpty())
            binding.dialogTxt2.text = info.dialogText2
            binding.llItem2.visibility = toViewVisibility(info.dialogText2.isEmpty())
            binding.dialogTxt3.text = info.dialogText3
            binding.llItem3.visibility = toViewVisibility(info.dialogText3.isEmpty())
            binding.dialogTxt4.text = info.dialogText4
            binding.llItem4.visibility = toViewVisibility(info.dialogText4.isEmpty())

            //事件绑定
            binding.btnPositive.setOnClickListener(PositiveClickListener(this, activity))
            binding.btnOpenVip.setOnClickListener(ConfirmClickListener(this, info))
            // Indices 0 to 3 let one listener class tell the negative, close, help and restore
            // buttons apart.
            binding.btnNegative.setOnClickListener(VipDialogClickListener(0, this))
            binding.btnClose.setOnClickListener(VipDialogClickListener(1, this))
            binding.btnHelp.setOnClickListener(VipDialogClickListener(2, this))
            binding.btnRestore.setOnClickListener(VipDialogClickListener(3, this))

            //支付方式
            binding.payWxCheckbox.isChecked = true
            binding.payZfbCheckbox.isChecked = false

            // The blink started here is stopped by the dismiss listener set after show.
            AnimationUtils2.startBlink(binding.tvVipSavingTip)
        }

        val dialog = BottomSheetDialog(activity, Themes.DlgUI_BSDialog_TransparentModal)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Outside taps and the back key are both disabled, so closing goes through the callbacks
        // below. A peek height equal to the screen height opens the sheet fully.
        dialog.setCancelable(false)
        dialog.behavior.peekHeight = ScreenInfo.getScreenSize().height

        view.callBack = (object : VipDlgContentView.Callback {
            override fun close() {
                EventTracker.track("权限弹窗关闭")
                // Status 0 means closed; the caller decides when to dismiss by running the passed
                // action, and any exception from dismiss is swallowed.
                callback?.invoke(0, view.payType) {
                    try {
                        dialog.dismiss()
                    } catch (ex: Exception) {
                    }
                }
            }

            /**
             * 1. 如果支付列表没显示，则显示
             * 2. 如果支付列表在显示，则执行支付
             */
            override fun onLoginResult(success: Boolean) {
                // A failed login reports status 2 with a plain dismiss action.
                if (success) {
                    // GONE marks the first step: the first successful login only reveals the list
                    // and relabels the button, and a later success, with the list visible, pays.
                    if (view.binding.payList.visibility == View.GONE) {
                        EventTracker.track("权限弹窗显示支付列表")
                        view.run {
                            binding.payList.visibility = View.VISIBLE
                            binding.btnPositive.setText(R.string.open_vip_rightnow)
                            AnimationUtils2.fadeIn(view.binding.payList)
                        }
                    } else {
                        EventTracker.track("权限弹窗开通会员")

                        // Only a successful payment dismisses the dialog and reports status 1; a
                        // failed one leaves it open with no callback.
                        val onPayResult = { success: Boolean ->
                            if (success) {
                                EventTracker.track("权限弹窗开通会员成功")
                                dialog.dismiss()
                                callback?.invoke(1, view.payType) {}
                            }
                        }

                        val source = extraSource ?: ""
                        // When the app config skips payment, success is reported at once, with no
                        // product, order or statistics.
                        if (AppUtil.AppConfig.skipPay()) {
                            //跳过支付流程
                            onPayResult.invoke(true)
                        } else {
                            val param = PayReqParam()
                            view.run {
                                // run is inline, so this return exits onLoginResult; with no
                                // selected product, nothing is paid or logged.
                                param.id = vipPayListAdapter.selectedProduct?.id ?: return
                            }
                            param.action = 1
                            param.source = source
                            param.payType = view.payType
                            PayDispatcher.pay(
                                SoftReference(activity),
                                param,
                                onPayResult
                            )
                            // Logged right after dispatch, before any result arrives, so these
                            // record attempts rather than purchases.
                            StatLogger.log("权限弹窗", "开通来源$source")
                            ActionTracker.track(source)
                        }
                    }
                } else {
                    callback?.invoke(2, view.payType) { dialog.dismiss() }
                }
            }
        })

        dialog.show()
        // The dismiss listener is registered after show, and it fires for every dismiss path
        // above.
        dialog.setOnDismissListener {
            AnimationUtils2.stopBlink(view.binding.tvVipSavingTip)
        }
    }

    //分享有礼弹窗
    @JvmStatic
    fun showShareGuideDlg(
        context: Activity,
        toNext: ((Boolean) -> Unit)? = null
    ) {
        // done is handed to RateHelper so it can pass false on to toNext.
        val done: () -> Unit = {
            toNext?.invoke(false)
        }
        var isGuideRate = false
        // Stored counts 0, 1 and 2 show the rating prompt. For example, at count 3 the code skips
        // it and moves to the share checks.
        if (KeyValueStore.getDailyCount("rate_guide_dlg_show_cnt") <= 2) {
            RateHelper.show(context, done)
            KeyValueStore.incrementDailyCount("rate_guide_dlg_show_cnt", 1)
            isGuideRate = true
        }
        // The share path runs only when the rating prompt was not shown in this call.
        if (!isGuideRate) {
            //屏蔽分享有礼
            if (!CloudCfgMgr.globalBean.isInviteEnable()) {
                // Every early exit still reports false so the caller's flow continues.
                toNext?.invoke(false)
                return
            }

            //当前显示次数
            val curShowCount = KeyValueStore.getDailyCount("share_guide_dlg_show_cnt")
            // Counts 0 and 1 pass, so the share dialog is shown at most twice for the stored
            // count.
            if (curShowCount > 1) {
                toNext?.invoke(false)
                return
            }

            //模块是否开启
            val shareSwitch = CloudCfgMgr.globalBean.isInviteEnable()
            if (shareSwitch) {
                val shareVip = ReceiveFreeVip(context)
                // From here on, the dialog's receive and close listeners carry toNext, so the
                // result is reported through them.
                shareVip.onReceiveClick = GuideShareReceiveListener(shareVip, toNext)
                shareVip.onCloseClick = GuideShareCloseListener(toNext)
                shareVip.dialog.value.show()
            }
            // The counter increments even when the switch check skips the dialog.
            KeyValueStore.incrementDailyCount("share_guide_dlg_show_cnt", 1)
        }
    }
}
