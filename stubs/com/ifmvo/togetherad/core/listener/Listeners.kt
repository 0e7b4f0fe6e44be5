/* Stand-in for TogetherAd's ad listeners (see core/TogetherAd.kt): every callback has an empty default. */
package com.ifmvo.togetherad.core.listener

interface BaseListener {
    fun onAdStartRequest(providerType: String) {}
    fun onAdFailed(providerType: String, failedMsg: String?) {}
    fun onAdFailedAll(failedMsg: String?) {}
}

interface RewardListener : BaseListener {
    fun onAdLoaded(providerType: String) {}
    fun onAdClicked(providerType: String) {}
    fun onAdShow(providerType: String) {}
    fun onAdExpose(providerType: String) {}
    fun onAdVideoCached(providerType: String) {}
    fun onAdVideoComplete(providerType: String) {}
    fun onAdRewardVerify(providerType: String) {}
    fun onAdClose(providerType: String) {}
}

interface InterListener : BaseListener {
    fun onAdLoaded(providerType: String) {}
    fun onAdClicked(providerType: String) {}
    fun onAdExpose(providerType: String) {}
    fun onAdClose(providerType: String) {}
}

interface FullVideoListener : BaseListener {
    fun onAdLoaded(providerType: String) {}
    fun onAdClicked(providerType: String) {}
    fun onAdShow(providerType: String) {}
    fun onAdVideoCached(providerType: String) {}
    fun onAdVideoComplete(providerType: String) {}
    fun onAdClose(providerType: String) {}
}

interface SplashListener : BaseListener {
    fun onAdLoaded(providerType: String) {}
    fun onAdClicked(providerType: String) {}
    fun onAdExposure(providerType: String) {}
    fun onAdDismissed(providerType: String) {}
}

interface NativeExpressListener : BaseListener {
    fun onAdLoaded(providerType: String, adList: List<Any>) {}
}

interface NativeExpressViewListener {
    fun onAdRenderSuccess(providerType: String) {}
    fun onAdRenderFail(providerType: String) {}
    fun onAdClicked(providerType: String) {}
    fun onAdShow(providerType: String) {}
    fun onAdClose(providerType: String) {}
}
