/* Stand-in for TogetherAd's CSJ (Pangle) provider (see core/TogetherAd.kt): init reports success; no ads follow. */
package com.ifmvo.togetherad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

object TogetherAdCsj {
    var initCallback: TTAdSdk.InitCallback? = null
    var idMapCsj: Map<String, String> = mapOf()

    fun init(context: Context, adProviderType: String, csjAdAppId: String, appName: String) {
        initCallback?.success()
    }
}
