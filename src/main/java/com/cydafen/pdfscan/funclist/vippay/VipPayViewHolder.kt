/*
 * Fills one product row with its title, selected or normal backgrounds, a discount label, prices,
 * the footer button text and a countdown header. Because holders are recycled, each bind cancels
 * any timer left from the previous item before it may start a new ProductCountdownTimer, which is
 * given this holder and the item. remainMillis is state shared with that timer, and
 * updateHeaderTip reads it to decide how the header tip is shown.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import com.cydafen.pdfscan.databinding.VipPayListItemBinding
import app.util2.AppUtil
import vippay.ui.ProductCountdownTimer
import vippay.ui.VipPayClickListener

class VipPayViewHolder(
    val binding: VipPayListItemBinding,
    val itemClickListener: BaseAdapter.OnItemClickListener
) : BaseAdapter.BaseViewHolder(binding.root) {

    /**
     * The running timer for the bound item, or null when none was started.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the bound item's countdown; updateHeaderTip checks whether it is above
     * zero.
     */
    var remainMillis = 0L

    override fun bind(data: Any, pos: Int) {
        val item = data as ProductBean
        val binding = this.binding
        binding.itemTitle.setText(item.title)
        binding.itemBg.setBackgroundResource(if (item.isSelect) R.drawable.vip_pay_item_select_bg else R.drawable.vip_pay_item_normal_bg)
        binding.payItemBtn.setBackgroundResource(if (item.isSelect) R.drawable.vip_pay_list_item_btn_select_bg else R.drawable.vip_pay_list_item_btn_bg)

        // This is the current price in tenths of the original, truncated; e.g. 1990 against 2990
        // gives 6.65, which becomes 6.
        val discountNum =
            (item.currentPrice * 1.0f / item.originalPrice * 10).toInt()
        // The footer image appears only when the truncated ratio is 8 or less, i.e. under 90% of
        // the original; 0.89 gives 8 (visible), while 0.9 gives 9 (gone).
        binding.footerImage.visibility =
            if (discountNum <= 8) View.VISIBLE else View.GONE

        // A price under a tenth of the original gives 0, which uses a separate label with no
        // number in it.
        if (discountNum < 1) binding.vipDiscountText.text = AppUtil.getContext().getString(R.string.vip_discount1_text)
        else
            binding.vipDiscountText.text = AppUtil.getContext().getString(R.string.vip_discount_text, discountNum)

        // The holder may have shown another product before, so its old timer is stopped first.
        countDownTimer?.cancel()
        countDownTimer = null
        // A product with no header gets 100 seconds; the seconds are converted to milliseconds.
        remainMillis = (item.header?.remainSecs ?: 100) * 1000L

        this.updateHeaderTip(item)

        // A timer starts only for time that is still left, and ticks once per 1000 ms.
        if (remainMillis > 0) countDownTimer =
            ProductCountdownTimer(this, item, remainMillis, 1000).apply {
                start()
            }

        // Prices are held in hundredths, so 1990 is shown as "19.9".
        binding.payCurPrice.text = (item.currentPrice / 100.0f).toString()
        if (item.currentPrice == item.originalPrice) {
            binding.payOriPrice.visibility = View.GONE
        } else {
            binding.payOriPrice.visibility = View.VISIBLE
            binding.payOriPrice.text = AppUtil.getContext().getString(R.string.pay_ori_price_template, (item.originalPrice / 100.0f).toString())
            // Assigning the flags replaces every other paint flag on this view with strike-through
            // alone.
            binding.payOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        val footerTitle = item.footer?.image ?: AppUtil.getContext().getString(R.string.limit_today)
        binding.payItemBtn.text = footerTitle

        // The listener captures pos at bind time, together with this holder.
        binding.itemRoot.setOnClickListener(VipPayClickListener(this, pos))
    }

    /**
     * While time remains, this only makes the tip visible and leaves its text alone. Otherwise it
     * shows header.image and hides the view when that text is empty or missing.
     */
    fun updateHeaderTip(item: ProductBean) {
        if (remainMillis > 0) binding.headerTip.visibility = View.VISIBLE
        else {
            val headerTip = item.header?.image ?: ""
            binding.headerTip.text = headerTip
            binding.headerTip.visibility = if (headerTip.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
