/* Stand-in for TogetherAd (com.ifmvo.togetherad, JitPack only, over the ad networks' SDKs): its settings are kept;
 * no network is behind it, so every request ends in "no ad" (see helper/AdHelpers.kt). */
package com.ifmvo.togetherad.core

import com.ifmvo.togetherad.core.custom.native_.imageloader.AdImageLoader

enum class DispatchType { Priority, Random }

object TogetherAd {
    var publicProviderRatio: LinkedHashMap<String, Int> = linkedMapOf()
    var customImageLoader: AdImageLoader? = null
    var printLogEnable = false
    var failedSwitchEnable = false
    var maxFetchDelay = 0L
    var dispatchType = DispatchType.Priority
}
