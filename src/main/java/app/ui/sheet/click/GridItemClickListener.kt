/*
 * Sends a click on a grid cell to the adapter's item listener, if one is set. It passes the
 * holder, its adapter position at click time and the item at that position.
 */
package app.ui.sheet.click

import android.view.View
import com.cydafen.commonlib.ui.dialog.bottomsheet.internal.BSGridAdapter

/**
 * item click的回调
 */
internal class GridItemClickListener(val adapter: BSGridAdapter, val holder: BSGridAdapter.VH) : View.OnClickListener {

    override fun onClick(v: View) {

        adapter.onItemClickListener?.let {
            val adapterPosition = holder.adapterPosition

            it.onItemClick(holder, adapterPosition, adapter.items[adapterPosition])
        }
    }
}
