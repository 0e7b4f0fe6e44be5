/*
 * Runs the app's tabbed home screen and sends incoming intents to their destinations. onCreate
 * builds the view binding and a TabNavigator from the "extra_target_tab_name" extra. It also
 * registers the login listener and the "token_expired" observer. On a fresh start it passes the
 * intent to launchTargetActivity and handleNotificationIntent, and onNewIntent repeats the tab
 * selection and both routings for intents that arrive later. Activity results and back presses go
 * first to the fragment on the current ViewPager page. VIP popup requests made by loadVipPopup are
 * kept in vipPopDisposables, which onDestroy clears.
 */
package com.cydafen.pdfscan.appmain

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.health666.converter.R
import com.cydafen.ad.AdUtil
import com.cydafen.androidftp.FsService
import com.cydafen.androidftp.FsSettings
import com.cydafen.cloudinterface.bean.RequestBaseBean
import app.cloud.api.CloudAPIBuilder
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import app.cloud.api.ObtainedVipMapper
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.appmain.LoginStateListener
import com.cydafen.cloudinterface.user.model.LoginInfo
import com.cydafen.commonlib.BaseActivity
import app.imageload.ImageLoader
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder
import com.cydafen.commonlib.ui.dialog.bottomsheet.style.title.WarnStyle
import app.util2.AppUtil
import app.log.AppLog as Logger
import com.cydafen.commonlib.util.MainHandler
import app.util2.TimeUtils as TimeUtil
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.ActivityMainBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import app.pelredor.BackPressHandler as HomeDlgMgr
import com.cydafen.pdfscan.funclist.invitevip.InviteVipUtil
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import app.stats.EventReporter as AppStat
import com.cydafen.pdfscan.funclist.tabnav.TabName
import com.cydafen.pdfscan.funclist.tabnav.TabNavigator
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.cydafen.wxapi.WXRegister
import g.j.c.f
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ActivityMain : BaseActivity() {

    private lateinit var tabNavigator: TabNavigator
    private lateinit var viewBinding: ActivityMainBinding

    /**
     * Set on the first window focus, so the invite popup is scheduled at most once for each
     * activity instance.
     */
    private var focusHandled = false

    /**
     * Holds the subscriptions created in loadVipPopup, so clearing it in onDestroy stops a late
     * result from opening a popup on a destroyed activity.
     */
    private val vipPopDisposables = CompositeDisposable()

    private var exitHandler: HomeDlgMgr = HomeDlgMgr()

    /**
     * Tourists are ignored; any other login state change starts a VIP popup query.
     */
    private val loginStateListener = object : LoginStateListener() {

        override fun onLoginStateChanged(info: LoginInfo) {
            if (User.getInstance().isTourist()) {
                return
            }
            loadVipPopup(this@ActivityMain)
        }

    }

    /**
     * Each emitted value opens a warning sheet that offers to log in or to wait. A tap outside the
     * sheet does not close it, so the user must pick one of the two actions.
     */
    private val tokenExpiredObserver = Observer<String> {
        val builder = BottomDialogBuilder(this@ActivityMain)
        with(builder) {
            setTitleRes(R.string.login_expired_tip)
            setStyle(WarnStyle)
            setMessage(getString(R.string.login_expired_tip_warning))
            addAction(getString(R.string.tourist_buy_vip_go_login), ActionType.POSITIVE) { dialog ->
                dialog.dismiss()
                f.showLoginDialogWithDefaults(this@ActivityMain, null, 1)
            }
            addAction(getString(R.string.tourist_buy_vip_later), ActionType.NEGATIVE) {
                it.dismiss()
            }
        }
        val dialog = builder.build()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        viewBinding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        // Swiping between pages is turned off, so the page changes only when TabNavigator selects
        // a tab.
        viewBinding.homeViewpager.isUserInputEnabled = false
        setContentView(viewBinding.root)

        //登录信息监听
        User.getInstance().addObserver(loginStateListener)

        // A missing extra falls back to TAB_NONE.
        tabNavigator = TabNavigator(
            this@ActivityMain,
            viewBinding,
            (intent.getSerializableExtra("extra_target_tab_name") as TabName?) ?: TabName.TAB_NONE
        )

        //初始化文件数据
        GCoreWrapper.instance().dataManager.initData()

        //全局开关
        AdUtil.adEnabled = if (CloudCfgMgr.globalBean.isAdEnable()) CloudCfgMgr.adAllowed else false
        lifecycle.addObserver(WXRegister(this))

        // VIP users never see the discount GIF. Other users get the animated image and a tap
        // handler that opens the pay page with the "home_discount_gif" source.
        if (User.getInstance().isVip()) {
            viewBinding.vipDiscountGif.isVisible = false
        } else {
            val targetImgView = viewBinding.vipDiscountGif
            val gifUrl = "https://cdn.example/images/vip_discount.gif"
            // Only URLs ending in ".gif" or ".GIF" are loaded, because the request asks for GIF
            // decoding. Exceptions thrown while the request is set up are printed and ignored.
            if (!TextUtils.isEmpty(gifUrl) && (gifUrl.endsWith(".gif") || gifUrl.endsWith(".GIF"))) {
                val context = targetImgView.context
                val options = ImageLoader.getDefaultRequestOptions()
                try {
                    Glide.with(context).asGif().load(gifUrl).apply(options).into(targetImgView)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            viewBinding.vipDiscountGif.setOnClickListener {
                ActivityPay.startActivity(it.context, "home_discount_gif")
            }
        }

        // Skipped when the activity is recreated from saved state, so a target activity is not
        // launched a second time.
        if (savedInstanceState == null) launchTargetActivity(intent)

        window.decorView.background = ColorDrawable(Color.WHITE)

        // onPause reads this start time back to work out how many minutes the session lasted.
        AppUtil.startTime = TimeUtil.now()
        AppUtil.channel(1)

        exitHandler.onCreate(this@ActivityMain)

        AppStat.onAppStart(AppUtil.launchCount, AppUtil.launchFrom)

        // Same saved-state check as above, so notification actions are not replayed when the
        // activity is recreated.
        if (savedInstanceState == null) handleNotificationIntent(intent)

        f.createSettingKey("token_expired", String::class.java)
            .observe(this@ActivityMain, tokenExpiredObserver)
    }

    override fun onDestroy() {
        // Balances the addObserver call in onCreate so the user object does not keep a reference
        // to this finished activity.
        User.getInstance().removeObserver(loginStateListener)
        vipPopDisposables.clear()
        super.onDestroy()
    }

    /**
     * An intent sent to the running activity selects its tab and repeats both routings, without
     * the saved-state check used in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val tabName = (intent.getSerializableExtra("extra_target_tab_name") as TabName?) ?: TabName.TAB_NONE
        tabNavigator.selectTab(tabName)

        launchTargetActivity(intent)

        // 处理通知栏入口场景
        handleNotificationIntent(intent)
    }

    override fun onPause() {
        super.onPause()

        GCoreWrapper.instance().dataManager.onPause()

        // This cleanup runs only when the activity is really finishing. Session minutes use
        // integer division, so 150000 ms elapsed reports 2.
        if (isFinishing) {
            // 退出时关闭ftp服务
            if (FsSettings.getSharedPreferences().getBoolean("close_on_exit", true)) {
                FsService.stop()
            }

            // 本次使用时长（分钟）
            AppStat.onAppQuit(((TimeUtil.now() - AppUtil.startTime) / 60000).toInt())

            //取消token过期监听
            f.createSettingKey("token_expired", String::class.java)
                .removeObserver(tokenExpiredObserver)
        }
    }

    override fun onResume() {
        super.onResume()

        GCoreWrapper.instance().dataManager.onResume()

        exitHandler.onResume(this@ActivityMain)

        // An interstitial shows at most once every 60 s and only when the cloud config allows ads.
        // If 45000 ms have passed since the last one, none is shown.
        if (System.currentTimeMillis() - AdUtil.lastResultInterShowTime >= 60000) {
            if (CloudCfgMgr.adAllowed) {
                AdUtil.showInterAd(this@ActivityMain, "pos_id_inter_home")
            }
        }

        ActivityPay.guideTouristLogin(
            this@ActivityMain,
            User.getInstance().isVip(),
            null
        )
    }

    /**
     * Only the fragment on the visible page receives the result; other pages never see it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        tabNavigator.homePageAdapter.apply {
            val fragment = this.getFragment(tabNavigator.binding.homeViewpager.currentItem)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // A fragment that returns true has handled the back press; in any other case exitHandler
        // decides what happens next.
        if (tabNavigator.homePageAdapter.getFragment(tabNavigator.binding.homeViewpager.currentItem)?.onBackPressed() == true) {
            return
        }

        try {
            exitHandler.onBackPressed(this@ActivityMain)
        } catch (e: Exception) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !focusHandled) {
            focusHandled = true
            // The invite popup waits 1000 ms after the first focus.
            MainHandler.postDelayed(1000L) {
                InviteVipUtil.try2Pop(this@ActivityMain)
            }
        }
    }

    companion object {
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, ActivityMain::class.java))
        }

        /**
         * The query runs on CloudExecutor's executor, and ObtainedVipMapper maps its response. The
         * result is delivered on the main thread, and the popup opens only when that value equals
         * true. Errors are only logged, and the subscription is added to the activity's
         * disposables.
         */
        fun loadVipPopup(activityMain: ActivityMain){
            val bean = RequestBaseBean()
            activityMain.vipPopDisposables.add(CloudAPIBuilder.build(bean, true).queryVipPop(bean)
                    .subscribeOn(
                            Schedulers.from(
                                    CloudExecutor.executor.value
                            )
                    )
                    .flatMap { ObtainedVipMapper.INSTANCE.apply(it) as Observable<*> }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ret->
                        if (ret == true) {
                            // One event is reported when the popup is shown and another when it is
                            // dismissed.
                            QuickPopup.getSingle().setOnDismisslistener(object : QuickPopup.OnDismisslistener{
                                override fun onDismiss() {
                                    app.stats.EventReporter.report("pay_delay_pop_close", "new_pay_page")
                                }
                            }).init(activityMain).style(null).show()
                            app.stats.EventReporter.report("pay_delay_pop", "new_pay_page")
                        }
                    }, {
                        Logger.i("LoadPopupDlgViewModel", "loadVipPopup onFailure e: ${it.message}")
                    }))
        }

        fun startWithTab(activity: Context, tabName: TabName) {
            val intent = Intent(activity, ActivityMain::class.java)
            // TabName is stored as a Serializable extra, which onCreate or onNewIntent reads back
            // to pick the tab.
            intent.putExtra("extra_target_tab_name", tabName)
            activity.startActivity(intent)
        }
    }

    fun handleNotificationIntent(intent: Intent) {
        // A null or unknown action does nothing. The doc-convert action also needs nothing here
        // beyond the tab and target handling done elsewhere.
        when (intent.action) {
            "action_noti_doc_convert" -> {
                // 无需额外处理
            }
            "action_noti_ocr" -> CameraActivity.start(this, Mode.PictureMode.OCR)
            "action_noti_vip" -> ActivityPay.startActivity(this, "noti_banner")
            "action_noti_file_scan" -> CameraActivity.start(this, Mode.PictureMode.FILE_SCAN)
        }
    }

    /**
     * "target_activity" holds a full class name. The same intent, with all its extras, is pointed
     * at that class and started. If the class cannot be found or the start throws, runCatching
     * ends the call without any result.
     */
    fun launchTargetActivity(intent: Intent) {
        val targetActivity = intent.getStringExtra("target_activity")
        if (targetActivity.isNullOrEmpty()) {
            return
        }

        kotlin.runCatching {
            intent.setClass(this, Class.forName(targetActivity))
            startActivity(intent)
        }
    }
}
