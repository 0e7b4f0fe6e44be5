package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter

/** Row click of the file list (id 0 file rows, 1 folder rows), reported by the holder's position. */
class PositionClickListener(
    val id: Int, private val holder: RecyclerView.ViewHolder, private val listener: FileSortedListViewAdapter.FileSortedItemListener,
) : View.OnClickListener {
    override fun onClick(v: View) = listener.onItemClick(holder.adapterPosition)
}
