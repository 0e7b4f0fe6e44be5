/*
 * Reports a long press on a file-list row to the list listener, using the holder's current adapter
 * position.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter

class PositionLongClickListener(
    val id: Int, private val holder: RecyclerView.ViewHolder, private val listener: FileSortedListViewAdapter.FileSortedItemListener,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        listener.onItemLongClick(holder.adapterPosition)
        // Returning true consumes the long press, so the view does not also fire a click.
        return true
    }
}
