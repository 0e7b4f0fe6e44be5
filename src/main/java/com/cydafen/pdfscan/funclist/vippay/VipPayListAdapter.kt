/*
 * Shows the purchasable VIP products as a RecyclerView list and keeps track of which one is
 * selected. onCreateViewHolder inflates the row layout, looks up each child view by id and wraps
 * them in a VipPayListItemBinding for VipPayViewHolder. It passes this adapter as the holder's
 * click listener, so row taps come back through onItemClick. That method moves the isSelect flag
 * from the old row to the tapped one, refreshes both rows and then forwards the tap to the outer
 * listener. selectedProduct reads the flags back rather than using selectedPosition.
 */
package com.cydafen.pdfscan.funclist.vippay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import com.cydafen.commonlib.ui.widget.AlphaRelativeLayout
import com.cydafen.pdfscan.databinding.VipPayListItemBinding

class VipPayListAdapter(val context: Context, val itemClickListener: BaseAdapter.OnItemClickListener) :
    BaseAdapter<ProductBean, VipPayViewHolder>(context), BaseAdapter.OnItemClickListener {

    /**
     * The index whose isSelect flag onItemClick clears on the next tap; it starts at 1, the second
     * row.
     */
    var selectedPosition = 1

    /**
     * Returns null for an empty list, otherwise the first item flagged isSelect, and falls back to
     * the first item when none is flagged; e.g. three unflagged items give data[0].
     */
    val selectedProduct: ProductBean?
        get() {
            if (this.data.isEmpty()) return null

            val select = this.data.filter { it.isSelect }
            return if (select.isEmpty()) {
                this.data[0]
            } else {
                select[0]
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated with no parent, and its root is cast to AlphaRelativeLayout
        // below, so the layout's root must be that type or a ClassCastException follows.
        val view = LayoutInflater.from(context).inflate(R.layout.vip_pay_list_item, null, false)
        val id = R.id.footer_image
        val footerImage = view.findViewById<FrameLayout>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus("footerImage"))

        val id2 = R.id.header_tip
        val headerTip = view.findViewById<TextView>(id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus("headerTip"))

        val id3 = R.id.item_bg
        val itemBg = view.findViewById<ImageView>(id3)
            ?: throw NullPointerException("Missing required view with ID: ".plus("itemBg"))

        val id4 = R.id.item_root
        val itemRoot = view.findViewById<AlphaRelativeLayout>(id4)
            ?: throw NullPointerException("Missing required view with ID: ".plus("itemRoot"))

        val id5 = R.id.item_title
        val itemTitle = view.findViewById<TextView>(id5)
            ?: throw NullPointerException("Missing required view with ID: ".plus("itemTitle"))

        val id6 = R.id.pay_cur_price
        val payCurPrice = view.findViewById<TextView>(id6)
            ?: throw NullPointerException("Missing required view with ID: ".plus("payCurPrice"))

        val id7 = R.id.pay_item_btn
        val payItemBtn = view.findViewById<TextView>(id7)
            ?: throw NullPointerException("Missing required view with ID: ".plus("payItemBtn"))

        val id8 = R.id.pay_ori_price
        val payOriPrice = view.findViewById<TextView>(id8)
            ?: throw NullPointerException("Missing required view with ID: ".plus("payOriPrice"))

        val id9 = R.id.vip_discount_text
        val vipDiscountText = view.findViewById<TextView>(id9)
            ?: throw NullPointerException("Missing required view with ID: ".plus("vipDiscountText"))

        // Passing this adapter rather than itemClickListener routes every row tap through
        // onItemClick first, so the selection is updated before the outer listener hears of it.
        return VipPayViewHolder(
            VipPayListItemBinding(
                view as AlphaRelativeLayout,
                footerImage,
                headerTip,
                itemBg,
                itemRoot,
                itemTitle,
                payCurPrice,
                payItemBtn,
                payOriPrice,
                vipDiscountText
            ),
            this
        )
    }

    override fun onItemClick(view: View, pos: Int) {
        // Tapping the row that is already selected is ignored, and the outer listener is not
        // called.
        if (pos == this.selectedPosition) return

        // The old row is cleared and rebound before the new row is flagged, so each of the two
        // rows is redrawn with its new background.
        this.getItem(this.selectedPosition).isSelect = false
        this.notifyItemChanged(this.selectedPosition)
        this.data[pos].isSelect = true
        this.notifyItemChanged(pos)
        this.selectedPosition = pos
        // The outer listener runs last, after the flags are updated, so it can read
        // selectedProduct to get the newly chosen item.
        this.itemClickListener.onItemClick(view, pos)
    }
}
