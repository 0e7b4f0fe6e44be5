/*
 * Sends a list row click to the adapter's item listener, moving the position down by one when the
 * adapter has a header.
 */
package app.ui.sheet.click

import android.view.View
import com.cydafen.commonlib.ui.dialog.bottomsheet.internal.BSListAdapter

internal class ListItemClickListener(val adapter: BSListAdapter, val holder: BSListAdapter.VH) : View.OnClickListener {

    override fun onClick(v: View) {

        adapter.onItemClickListener?.let {
            var adapterPosition = holder.adapterPosition

            // 有header时，数据下标需要减一
            it.onItemClick(holder, let {
                // The prefix decrement changes adapterPosition itself, so the items lookup that
                // follows also uses the shifted index. Holder position 3 with a header gives
                // position 2 and items[2].
                if (adapter.header != null) {
                    --adapterPosition
                } else adapterPosition
            },
                adapter.items[adapterPosition])
        }
    }
}
