package ads.express.listener

import com.cydafen.ad.AdExpressView
import com.ifmvo.togetherad.core.listener.NativeExpressListener

/** The express ad list of an AdExpressView: the first ad loaded becomes the one it shows. */
class ExpressListListener(private val container: AdExpressView, private val callback: (() -> Unit)?) :
    NativeExpressListener {
    override fun onAdLoaded(providerType: String, adList: List<Any>) {
        container.activity = adList.firstOrNull() ?: return
        callback?.invoke()
    }
}
