/*
 * Applies a new product list to ActivityPay's pay list adapter. It makes sure one product is
 * selected, marking the first whose header image contains "买一年", or else the first product. It
 * then points selectedPosition at it, replaces the adapter's data and refreshes the saving tip. An
 * empty list leaves the adapter untouched, and every element must be non-null because each is
 * dereferenced with !!.
 */
package vippay.ui

import androidx.lifecycle.Observer
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import com.cydafen.pdfscan.funclist.vippay.ActivityPay

class ProductListObserver<T>(val activity: ActivityPay) : Observer<T> {

    override fun onChanged(v: T) {
        val value = (v as ArrayList<ProductBean?>)
        if (value.isNotEmpty()) {
            var selectIndex = 0
            // If several items already have isSelect set, the first one wins.
            selectIndex = value.indexOfFirst { it!!.isSelect }

            // Nothing selected yet: prefer the yearly product, else the first one
            if (selectIndex == -1) {
                selectIndex = value.indexOfFirst {
                    // A null header or image counts as no match.
                    it!!.header?.image?.contains("买一年", false) ?: false
                }
                if (selectIndex == -1) {
                    selectIndex = 0
                }
                value[selectIndex]!!.isSelect = true
            }

            // A product is always selected at this point.
            activity.vipPayListAdapter.selectedPosition = selectIndex
            activity.vipPayListAdapter.data.clear()

            activity.vipPayListAdapter.data.addAll(value as List<ProductBean>)
            activity.vipPayListAdapter.notifyDataSetChanged()

            ActivityPay.refreshSavingTip(activity)
        }
    }
}
