/*
 * Forwards a click to the holder's item listener along with the position fixed when this listener
 * was built.
 */
package vippay.ui

import android.view.View
import com.cydafen.pdfscan.funclist.vippay.VipPayViewHolder

class VipPayClickListener(private val payHolder: VipPayViewHolder, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        payHolder.itemClickListener.onItemClick(v, position)
    }
}
