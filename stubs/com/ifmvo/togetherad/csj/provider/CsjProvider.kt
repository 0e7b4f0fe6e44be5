/* Stand-in for TogetherAd's CSJ provider settings (see core/TogetherAd.kt): the sizes and skip view are kept. */
package com.ifmvo.togetherad.csj.provider

import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2

object CsjProvider {
    object Splash {
        var customSkipView: SplashSkipViewSimple2? = null
        var imageAcceptedWidth = 0
        var imageAcceptedHeight = 0
        fun setImageAcceptedSize(width: Int, height: Int) {
            imageAcceptedWidth = width
            imageAcceptedHeight = height
        }
    }

    object NativeExpress {
        var expressViewAcceptedWidth = 0
        var expressViewAcceptedHeight = 0f
        fun setExpressViewAcceptedSize(width: Int, height: Float) {
            expressViewAcceptedWidth = width
            expressViewAcceptedHeight = height
        }
    }
}
