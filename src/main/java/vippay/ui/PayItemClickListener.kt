/*
 * Any click in the pay list, whatever its position, refreshes the saving tip on the given
 * ActivityPay.
 */
package vippay.ui

import android.view.View
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.vippay.ActivityPay

class PayItemClickListener(private val context: ActivityPay) : BaseAdapter.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        ActivityPay.refreshSavingTip(context)
    }
}
