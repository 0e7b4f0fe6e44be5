/*
 * An Rx consumer that hands each products response on to VipDlgContentView.setProducts, together
 * with the sheet this subscriber was built for. It keeps no state of its own.
 */
package app.core.scan.feature.convert.view

import com.cydafen.cloudinterface.bean.vip.VipProductsResponse
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView
import io.reactivex.functions.Consumer

/**
 * The server's products fill the VIP sheet's list.
 */
class PayProductsSubscriber(private val view: VipDlgContentView) : Consumer<VipProductsResponse> {
    override fun accept(response: VipProductsResponse) {
        VipDlgContentView.setProducts(view, response)
    }
}
