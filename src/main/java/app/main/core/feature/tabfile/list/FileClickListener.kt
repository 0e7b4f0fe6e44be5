/*
 * Forwards a tap on a file row to the adapter's listener, passing the holder's position as read at
 * tap time, so rows moved since binding report their current index.
 */
package app.main.core.feature.tabfile.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileExplorerListViewAdapter

class FileClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val listener: FileExplorerListViewAdapter.FileExplorerItemClickListener,
) : View.OnClickListener {
    override fun onClick(v: View) = listener.onItemClick(holder.adapterPosition)
}
