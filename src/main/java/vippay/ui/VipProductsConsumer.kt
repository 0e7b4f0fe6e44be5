/*
 * Receives the VIP products response, logs it under VipPayViewModel's tag and publishes a new list
 * holding the paySettingsSelected products to model.products. A response of any other type fails
 * the cast and throws.
 */
package vippay.ui

import app.log.AppLog
import com.cydafen.cloudinterface.bean.vip.VipProductsResponse
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import com.cydafen.pdfscan.funclist.vippay.VipPayViewModel
import io.reactivex.functions.Consumer

class VipProductsConsumer(val model: VipPayViewModel) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(response: Any) {
        val response = (response as VipProductsResponse)
        AppLog.log(
                VipPayViewModel.logTag,
                "refreshPayList = $response"
        )
        val products = ArrayList<ProductBean>()
        products.addAll(response.paySettingsSelected)
        model.products.value = products
    }
}
