/* Stand-in for Pangle's (ByteDance CSJ) ad SDK, not served: only the init callback type TogetherAd's CSJ provider takes. */
package com.bytedance.sdk.openadsdk

object TTAdSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, message: String?)
    }
}
