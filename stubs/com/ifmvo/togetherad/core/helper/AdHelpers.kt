/* Stand-in for TogetherAd's ad helpers (see core/TogetherAd.kt): no ad network answers, so each request reports
 * that no provider had an ad (onAdFailedAll) and show() shows nothing. */
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.listener.BaseListener
import com.ifmvo.togetherad.core.listener.FullVideoListener
import com.ifmvo.togetherad.core.listener.InterListener
import com.ifmvo.togetherad.core.listener.NativeExpressListener
import com.ifmvo.togetherad.core.listener.NativeExpressViewListener
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.listener.SplashListener

private const val NO_AD = "no ad"

private fun noAd(listener: BaseListener?) = listener?.onAdFailedAll(NO_AD)

class AdHelperReward(val activity: Activity, val alias: String, val radioMap: Map<String, Int>,
                     var rewardListener: RewardListener?) {
    fun load() = noAd(rewardListener)
    fun show() = false
}

class AdHelperInter(val activity: Activity, val alias: String, val radioMap: Map<String, Int>,
                    var interListener: InterListener?) {
    fun load() = noAd(interListener)
    fun show() = false
}

class AdHelperFullVideo(val activity: Activity, val alias: String, val radioMap: Map<String, Int>,
                        var fullVideoListener: FullVideoListener?) {
    fun load() = noAd(fullVideoListener)
    fun show() = false
}

object AdHelperSplash {
    fun show(activity: Activity, alias: String, radioMap: Map<String, Int>, container: ViewGroup,
             listener: SplashListener?) = noAd(listener)
}

class AdHelperNativeExpress(val activity: Activity, val alias: String, val radioMap: Map<String, Int>,
                            val adCount: Int) {
    fun getExpressList(listener: NativeExpressListener?) = noAd(listener)

    companion object {
        /** Shows a loaded ad object; with no ad ever loaded there is nothing to put in the container. */
        fun show(adObject: Any?, container: ViewGroup, listener: NativeExpressViewListener?) {}
    }
}
