/*
 * Wraps the TogetherAd library to configure ad providers once and then show reward, interstitial,
 * full-screen video and splash ads on request. init must run before any show call, because it sets
 * the global provider weights, image loader and dispatch settings that the helpers use. Each show
 * method first checks adEnabled (and, for interstitials, the user's VIP flag). It then reuses a
 * helper stored in a per-position cache map, or builds a new helper, loads it and shows the ad
 * from the listener's onAdLoaded. Helpers live in shared static fields, so each field holds only
 * the most recent helper of its kind.
 */
package com.cydafen.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.core.R
import app.imageload.ImageLoader
import app.util2.AppUtil.AppConfig
import app.base.common.util.RenameFileRequest as TaskExecutor
import app.log.AppLog
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ifmvo.togetherad.core.DispatchType
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.custom.native_.imageloader.AdImageLoader
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2
import com.ifmvo.togetherad.core.helper.AdHelperFullVideo
import com.ifmvo.togetherad.core.helper.AdHelperInter
import com.ifmvo.togetherad.core.helper.AdHelperReward
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.FullVideoListener
import com.ifmvo.togetherad.core.listener.InterListener
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.utils.ScreenUtil
import com.ifmvo.togetherad.core.utils.dp
import com.ifmvo.togetherad.core.utils.logi
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.cydafen.cloudinterface.user.User

object AdUtil {

    /**
     * Master switch read first by the reward, interstitial and full-video methods. While it is
     * false they skip the ad, and the reward and full-video callbacks receive true, so callers go
     * on as if the ad had been watched. showSplashAd does not read it.
     */
    @JvmField
    var adEnabled = false
    /**
     * Helper for the reward ad now loading or showing. onAdLoaded reads this field instead of a
     * captured local, so the field must still point at the helper that started the load.
     */
    @JvmField
    var rewardHelper: AdHelperReward? = null
    @JvmField
    var interHelper: AdHelperInter? = null
    @JvmField
    var fullVideoHelper: AdHelperFullVideo? = null
    /**
     * Wall-clock milliseconds of the last result-page interstitial attempt. showResultInterAd uses
     * it to keep attempts at least 60 seconds apart; the initial 0 lets the first call through.
     */
    @JvmField
    var lastResultInterShowTime = 0L
    /**
     * Per-position helper caches. An entry is set to null once it is shown or fails to show, so a
     * helper is never shown twice. A null entry is treated the same as a missing key.
     */
    @JvmField
    var rewardHelperCache = HashMap<String, AdHelperReward?>()
    @JvmField
    var interHelperCache = HashMap<String, AdHelperInter?>()
    @JvmField
    var fullVideoHelperCache = HashMap<String, AdHelperFullVideo?>()

    @JvmStatic
    fun init(context: Context) {
        val appName = context.getString(R.string.app_name)

        // The CSJ SDK is initialised only in full-video mode. Its success and failure callbacks
        // are empty, so init continues whatever the result.
        if (AppConfig.isFullVideoMode()) {
            TogetherAdCsj.initCallback = object : TTAdSdk.InitCallback {
                override fun success() {
                }

                override fun fail(code: Int, message: String?) {
                }
            }
            TogetherAdCsj.init(context, AdProviderType.CSJ.type, "", appName)
        }
        TogetherAdCsj.idMapCsj = mapOf(
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
            "" to "",
        )

        // Default provider weights for requests: in the GDT channel KS and GDT get 1 each,
        // otherwise CSJ alone.
        TogetherAd.publicProviderRatio = if (AppConfig.isGdtChannel()) {
            linkedMapOf(AdProviderType.KS.type to 1, AdProviderType.GDT.type to 1)
        } else {
            linkedMapOf(AdProviderType.CSJ.type to 1)
        }
        // Images for native ads go through the app's own ImageLoader.
        TogetherAd.customImageLoader = object : AdImageLoader {
            override fun loadImage(context: Context, imageView: ImageView, imgUrl: String) {
                ImageLoader.load(imgUrl, imageView)
            }
        }
        TogetherAd.printLogEnable = false
        // Lets the library switch to another provider in the ratio after a failure, and picks
        // providers by weight at random rather than in listed order.
        TogetherAd.failedSwitchEnable = true
        TogetherAd.maxFetchDelay = 8000
        TogetherAd.dispatchType = DispatchType.Random
        logi("", "广告初始化完成")
    }

    /**
     * Interstitial weights, also used for full-video helpers: GDT alone in the GDT channel,
     * otherwise CSJ alone. Each call builds a new map.
     */
    @JvmStatic
    fun getInterProviderRatio(): LinkedHashMap<String, Int> {
        return if (AppConfig.isGdtChannel())
            linkedMapOf(AdProviderType.GDT.type to 1)
        else
            linkedMapOf(AdProviderType.CSJ.type to 1)
    }

    /**
     * Reward weights: in the GDT channel KS and GDT at 1 each, so under random dispatch each is
     * equally likely; otherwise CSJ alone.
     */
    @JvmStatic
    fun getRewardProviderRatio(): LinkedHashMap<String, Int> {
        return if (AppConfig.isGdtChannel())
            linkedMapOf(
                AdProviderType.KS.type to 1,
                AdProviderType.GDT.type to 1
            )
        else
            linkedMapOf(AdProviderType.CSJ.type to 1)
    }

    // 展示激励视频广告
    @JvmStatic
    fun showRewardAd(
        activity: Activity,
        adPosId: String,
        retryCount: Int,
        callback: ((Boolean) -> Unit)
    ) {
        // Disabled ads report true, the same result as a closed ad.
        if (!adEnabled) {
            callback.invoke(true)
            return
        }

        // Retry budget. Each failed show recurses with retryCount - 1, so a call with 2 allows
        // three attempts (2, 1, 0), and the call with -1 reports false.
        if (retryCount < 0) {
            callback.invoke(false)
            return
        }

        val rewardListener = object : RewardListener {
            override fun onAdClicked(providerType: String) {
                super.onAdClicked(providerType)
            }

            override fun onAdExpose(providerType: String) {
                super.onAdExpose(providerType)
            }

            override fun onAdFailed(providerType: String, message: String?) {
                super.onAdFailed(providerType, message)
            }

            override fun onAdLoaded(providerType: String) {
                super.onAdLoaded(providerType)

                // Reads the shared field at callback time. The helper is cleared from both the
                // field and the cache whether or not show succeeds, and a failed show uses up one
                // retry with a fresh load.
                val showNewAdSuc = rewardHelper?.show() == true

                if (showNewAdSuc) {
                    rewardHelper = null
                    rewardHelperCache[adPosId] = null
                    AppLog.logger.d("", "$adPosId")
                } else {
                    AppLog.logger.d("", "$adPosId")
                    rewardHelper = null
                    rewardHelperCache[adPosId] = null
                    //广告展示失败的情况下，使用新的广告重试
                    showRewardAd(activity, adPosId, retryCount - 1, callback)
                }
            }

            override fun onAdClose(providerType: String) {
                super.onAdClose(providerType)
                // Success is reported on close; onAdRewardVerify only calls the default method.
                callback.invoke(true)
            }

            override fun onAdFailedAll(message: String?) {
                super.onAdFailedAll(message)
                // Reached when no provider in the ratio could load. It reports false without
                // retrying.
                callback.invoke(false)
            }

            override fun onAdRewardVerify(providerType: String) {
                super.onAdRewardVerify(providerType)
            }

            override fun onAdShow(providerType: String) {
                super.onAdShow(providerType)
            }

            override fun onAdStartRequest(providerType: String) {
                super.onAdStartRequest(providerType)
            }

            override fun onAdVideoCached(providerType: String) {
                super.onAdVideoCached(providerType)
            }

            override fun onAdVideoComplete(providerType: String) {
                super.onAdVideoComplete(providerType)
            }
        }

        // A cached helper is reused. It is given this call's listener so that close and failure
        // reach this callback, and it is shown at once; a failed show drops it and recurses with
        // one retry fewer.
        rewardHelper = rewardHelperCache[adPosId]
        if (rewardHelper != null) {
            AppLog.logger.d("", "$adPosId")
            rewardHelper?.rewardListener = rewardListener
            val showSuc = rewardHelper?.show() == true
            if (!showSuc) {
                AppLog.logger.d("", "$adPosId")
                rewardHelper = null
                rewardHelperCache[adPosId] = null
                showRewardAd(activity, adPosId, retryCount - 1, callback)
            }
        } else {
            AppLog.logger.d("", "$adPosId")
            // With no cached helper, a new one is built with the reward ratio and loaded. Showing
            // happens later, in onAdLoaded.
            rewardHelper =
                AdHelperReward(activity, adPosId, getRewardProviderRatio(), rewardListener)
            rewardHelper?.load()
        }

    }

    // 展示插屏广告
    @JvmStatic
    fun showInterAd(activity: Activity, adPosId: String) {
        if (!adEnabled) {
            return
        }

        // VIP users never get interstitials.
        if (User.getInstance().isVip()) {
            return
        }

        AppLog.logger.d("", "$adPosId")
        // In full-video mode an interstitial request is served as a full-video ad with retryCount
        // 1 (two attempts) and no callback.
        if (AppConfig.isFullVideoMode()) {
            showFullVideoAd(activity, adPosId, 1, null)
        } else {
            val mInterListener = object : InterListener {
                override fun onAdClicked(providerType: String) {
                    super.onAdClicked(providerType)
                }

                override fun onAdClose(providerType: String) {
                    super.onAdClose(providerType)
                }

                override fun onAdExpose(providerType: String) {
                    super.onAdExpose(providerType)
                }

                override fun onAdFailed(providerType: String, message: String?) {
                    super.onAdFailed(providerType, message)
                }

                override fun onAdFailedAll(message: String?) {
                    super.onAdFailedAll(message)
                }

                override fun onAdLoaded(providerType: String) {
                    super.onAdLoaded(providerType)
                    // The result of show is ignored here, so there is no retry. The helper is
                    // dropped either way.
                    interHelper?.show()
                    interHelper = null
                    interHelperCache[adPosId] = null
                }

                override fun onAdStartRequest(providerType: String) {
                    super.onAdStartRequest(providerType)
                }
            }

            // Same reuse path as the reward flow, but it shows once without checking the result.
            interHelper = interHelperCache[adPosId]
            if (interHelper != null) {
                interHelper?.interListener = mInterListener
                interHelper!!.show()
                interHelper = null
                interHelperCache[adPosId] = null
            } else {
                interHelper = AdHelperInter(
                    activity,
                    adPosId,
                    getInterProviderRatio(),
                    mInterListener
                )
                interHelper?.load()
            }
        }
    }

    // 展示全屏视频广告
    @JvmStatic
    fun showFullVideoAd(
        activity: Activity,
        adPosId: String,
        retryCount: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        // Same contract as showRewardAd, except that the callback is optional, which lets
        // showInterAd pass null.
        if (!adEnabled) {
            callback?.invoke(true)
            return
        }

        if (retryCount < 0) {
            callback?.invoke(false)
            return
        }

        val fullVideoListener = object : FullVideoListener {
            override fun onAdClicked(providerType: String) {
                super.onAdClicked(providerType)
            }

            override fun onAdClose(providerType: String) {
                super.onAdClose(providerType)
                callback?.invoke(true)
            }

            override fun onAdFailed(providerType: String, message: String?) {
                super.onAdFailed(providerType, message)
            }

            override fun onAdFailedAll(message: String?) {
                super.onAdFailedAll(message)
                callback?.invoke(false)
            }

            override fun onAdLoaded(providerType: String) {
                super.onAdLoaded(providerType)

                // Same clear-then-retry handling as the reward onAdLoaded.
                val showNewAdSuc = fullVideoHelper?.show() == true
                if (showNewAdSuc) {
                    fullVideoHelper = null
                    fullVideoHelperCache[adPosId] = null
                } else {
                    fullVideoHelper = null
                    fullVideoHelperCache[adPosId] = null
                    //广告展示失败的情况下，使用新的广告重试
                    showFullVideoAd(activity, adPosId, retryCount - 1, callback)
                }
            }

            override fun onAdShow(providerType: String) {
                super.onAdShow(providerType)
            }

            override fun onAdStartRequest(providerType: String) {
                super.onAdStartRequest(providerType)
            }

            override fun onAdVideoCached(providerType: String) {
                super.onAdVideoCached(providerType)
            }

            override fun onAdVideoComplete(providerType: String) {
                super.onAdVideoComplete(providerType)
            }

        }

        fullVideoHelper = fullVideoHelperCache[adPosId]
        if (fullVideoHelper != null) {
            fullVideoHelper?.fullVideoListener = fullVideoListener
            val showSuc = fullVideoHelper?.show() == true
            if (!showSuc) {
                fullVideoHelper = null
                fullVideoHelperCache[adPosId] = null
                showFullVideoAd(activity, adPosId, retryCount - 1, callback)
            }
        } else {
            // Uses the interstitial ratio, so the provider choice follows getInterProviderRatio.
            fullVideoHelper =
                AdHelperFullVideo(
                    activity,
                    adPosId,
                    getInterProviderRatio(),
                    fullVideoListener
                )
            fullVideoHelper?.load()
            AppLog.logger.d("", "$adPosId")
        }

    }

    //展示开屏广告
    fun showSplashAd(activity: Activity, adContainer: ViewGroup, callback: ((Boolean) -> Unit)?) {
        // The skip view and image size are set before the mode check, so they apply even when no
        // splash is shown. The height leaves 100 dp free: on a 2000 px screen at density 3 the
        // requested height is 2000 - 300 = 1700.
        CsjProvider.Splash.customSkipView = SplashSkipViewSimple2()
        CsjProvider.Splash.setImageAcceptedSize(
            ScreenUtil.getDisplayMetricsWidth(activity),
            ScreenUtil.getDisplayMetricsHeight(
                activity
            ) - 100f.dp.toInt()
        )

        // Full-video mode skips the splash and reports true at once.
        if (AppConfig.isFullVideoMode()) {
            callback?.invoke(true)
        } else {
            // A single provider with weight 1 is chosen by channel, and the outcome reaches the
            // callback through SplashCallbackListener.
            val tmpProviderType =
                if (AppConfig.isGdtChannel())
                    AdProviderType.GDT.type
                else
                    AdProviderType.CSJ.type

            AdHelperSplash.show(
                activity,
                "posid_splash_ad",
                linkedMapOf(tmpProviderType to 1),
                adContainer,
                SplashCallbackListener(callback)
            )
        }
    }

    @JvmStatic
    fun showResultInterAd(activity: Activity) {
        if (User.getInstance().isVip()) {
            return
        }
        // The throttle check and the show run inside the task passed to execute, so they may
        // happen after this method returns.
        TaskExecutor.instance.execute {
            // Skips activities that are gone by the time the task runs.
            if (activity.isDestroyed || activity.isFinishing) {
                return@execute
            }
            // Example: an attempt at t = 100000 blocks further attempts until t = 160000. The time
            // is stored before showInterAd runs, so an attempt counts even if showInterAd returns
            // early or the ad fails to load.
            val now = System.currentTimeMillis()
            // 距上次展示不足 60 秒则不再展示
            if (now - lastResultInterShowTime < 60000) {
                return@execute
            }
            lastResultInterShowTime = System.currentTimeMillis()
            showInterAd(activity, "pos_id_inter_result_page")
        }
    }

    @JvmStatic
    fun createExpressView(activity: Activity, adPosId: String): AdExpressView {
        // The position id is set in apply, so the caller receives a view that already has its
        // position.
        return AdExpressView(activity, null).apply {
            setAdPosId(adPosId)
        }

    }
}
