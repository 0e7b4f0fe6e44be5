/*
 * Shows a template-rendered native feed ad sized to this layout's measured width. When the
 * measured width changes it is saved in adWidth; loadAd then runs at once if activity is set, or
 * otherwise runs after loadExpressAds fetches an ad list through the lazily built helper. loadAd
 * clears old children and displays into this view, unless ads are disabled or the width is zero.
 */
package com.cydafen.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ads.express.listener.ExpressListListener
import ads.express.listener.view.ExpressViewListener
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress
import com.ifmvo.togetherad.core.utils.logi
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.cydafen.commonlib.util.DensityUtil

class AdExpressView : LinearLayout {
    /**
     * Built on first access with posId as it is at that moment, so setAdPosId must be called
     * before the first fetch; the cast fails unless the context is an Activity.
     */
    private val adHelperNativeExpressLazy: Lazy<AdHelperNativeExpress> = lazy {
        AdHelperNativeExpress(context as Activity, posId, AdUtil.getRewardProviderRatio(), 1)
    }
    private val adHelperNativeExpress: AdHelperNativeExpress
        get() = adHelperNativeExpressLazy.value

    var adWidth: Int = 0
    var activity: Any? = null
    var posId = ""

    val logTag = "AdExpressView"
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        var array = context.obtainStyledAttributes(attrs, com.cydafen.ad.R.styleable.AdExpressStyle)
        // A missing pos_id attribute leaves posId empty.
        posId = array.getString(com.cydafen.ad.R.styleable.AdExpressStyle_pos_id) ?: ""
        array.recycle()
    }

    fun loadAd() {
        if (!AdUtil.adEnabled) {
            return
        }
        // Zero means the view has not been measured yet, so nothing is shown before the first
        // onMeasure.
        if (adWidth == 0) return
        removeAllViews()
        AdHelperNativeExpress.show(activity, this, ExpressViewListener())
        "模板信息流卡片广告展示".logi(logTag)
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Only a width change reloads: measuring 1080 twice loads once, and a later 720 loads
        // again.
        if (adWidth != size) {
            adWidth = size

            if (activity != null) {
                loadAd()
            } else {
                loadExpressAds(this) {
                    loadAd()
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setAdPosId(posId: String) {
        this.posId = posId
    }

    companion object {

        fun loadExpressAds(
                container: AdExpressView,
                expectWidth: Int? = 0,
                callback: (() -> Unit)? = null) {
            if (!AdUtil.adEnabled) {
                return
            }

            // 设置模版广告的宽度
            val adWidthPx = if (expectWidth != null && expectWidth > 0) {
                expectWidth
            } else {
                DensityUtil.px2dp(container.adWidth)
            }
            // 模版广告的宽度，单位dp，高度是0，表示高度自适应
            CsjProvider.NativeExpress.setExpressViewAcceptedSize(adWidthPx, 0f)
            container.adHelperNativeExpress.getExpressList(ExpressListListener(container, callback))
        }
    }
}
