/*
 * Holds the body of the VIP purchase dialog: it inflates its binding, offers a Callback for login
 * results and closing, and reads the pay method from a checkbox. setProducts fills
 * vipPayListAdapter from a products response, picks a default item, and then shows the saving for
 * the selected product. vipPayListAdapter is lateinit, so it must be assigned before setProducts,
 * updateSavingTip or refreshSavingTip runs.
 */
package com.cydafen.pdfscan.funclist.docconvert.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.vip.VipProductsResponse
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import com.cydafen.pdfscan.databinding.VipDlgContentViewBinding
import com.cydafen.pdfscan.funclist.vippay.VipPayListAdapter

class VipDlgContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    class DialogInfo(
         val msg: String,
         val title: String?,
         val subtitle: String?,
         val source: String,
         val dialogText1: String,
         val dialogText2: String,
         val dialogText3: String,
         val dialogText4: String,
         val autoDismiss: Boolean

    )

    var binding: VipDlgContentViewBinding
    lateinit var vipPayListAdapter: VipPayListAdapter
    var callBack: Callback? = null

    interface Callback {
        fun onLoginResult(result: Boolean)
        fun close()
    }

    /**
     * Maps true to GONE and false to VISIBLE, so the flag means "hide this view".
     */
    fun toViewVisibility(flag: Boolean): Int {
        return if (flag) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    init {
        binding = VipDlgContentViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    /**
     * Returns 1 when payWxCheckbox is checked and 2 otherwise.
     */
    val payType: Int get() {
        val isWx = binding.payWxCheckbox.isChecked
        return if (isWx)
            1
        else
            2
    }

    fun updateSavingTip() {
        binding.tvVipSavingTip.let {

            val productBean = vipPayListAdapter.selectedProduct
            if (productBean != null) {
                // 价格以分为单位，除以100换算
                val saving = (productBean.originalPrice - productBean.currentPrice) / 100f
                it.text = context.getString(R.string.vip_saving_tip, saving.toString())
            }
        }
    }

    companion object {

        fun setProducts(view: VipDlgContentView, response: VipProductsResponse) {
            val productList = ArrayList<ProductBean>()
            // An empty paySettingsSelected leaves the adapter and the saving tip untouched.
            productList.addAll(response.paySettingsSelected)


            //查询当前是否有default选中的商品，没有的话优先选中“买一年”的商品，否则选中第一个
            if (productList.isNotEmpty()) {
                //检测一下当前default选中的情况
                var index = -1
                // Only the first preselected product counts, and later isSelect flags are kept as
                // they are.
                for (i in 0 until productList.size) {
                    if (productList[i].isSelect) {
                        index = i
                        break
                    }
                }

                //如果没有选中的选项，就根据规则选中一个
                if (index == -1) {
                    // With a single product and none preselected, index stays -1 and no item is
                    // marked selected.
                    if (productList.size > 1) {
                        // A null header or image counts as no match.
                        val oneYearGoods = productList.indexOfFirst {
                            it.header?.image?.contains("买一年") ?: false
                        }
                        index = 0
                        if (oneYearGoods != -1) {
                            index = oneYearGoods
                        }
                        productList[index].isSelect = true
                    }
                }

                view.vipPayListAdapter.apply {
                    //根据选中的下表int，将当前商品选中
                    selectedPosition = index
                    items.clear()
                    items.addAll(productList)
                    notifyDataSetChanged()
                }

                view.updateSavingTip()
            }
        }

        fun refreshSavingTip(view: VipDlgContentView) {
            view.updateSavingTip()
        }
    }

}
