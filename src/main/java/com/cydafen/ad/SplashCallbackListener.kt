/*
 * Turns splash ad events into one optional Boolean callback. It gives true when the splash is
 * dismissed by skip or countdown, and false when every provider fails; the other events only run
 * the listener's defaults.
 */
package com.cydafen.ad

import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.core.utils.logi

class SplashCallbackListener(private val callback: ((Boolean) -> Unit)?) : SplashListener {
    override fun onAdClicked(providerType: String) {
        super.onAdClicked(providerType)
    }

    /**
     * Unlike the other overrides, this one skips super. It logs the provider and then signals
     * completion.
     */
    override fun onAdDismissed(providerType: String) {
        logi("开屏广告点了跳过或者倒计时结束 onAdDismissed: $providerType", "AdUtil")
        callback?.invoke(true)
    }

    override fun onAdExposure(providerType: String) {
        super.onAdExposure(providerType)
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
    }

    override fun onAdStartRequest(providerType: String) {
        super.onAdStartRequest(providerType)
    }
}
