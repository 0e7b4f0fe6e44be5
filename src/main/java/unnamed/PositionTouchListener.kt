package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter

/** A tap on a row's more icon (on release) opens that row's menu at the icon. */
class PositionTouchListener(
    val id: Int, private val holder: RecyclerView.ViewHolder, private val listener: FileSortedListViewAdapter.FileSortedItemListener,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) listener.onItemTouch(holder.adapterPosition, v)
        return true
    }
}
