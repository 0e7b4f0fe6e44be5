package ads.express.listener.view

import com.ifmvo.togetherad.core.listener.NativeExpressViewListener

/** Render and click events of a shown express ad: nothing to do beyond the defaults. */
class ExpressViewListener : NativeExpressViewListener
