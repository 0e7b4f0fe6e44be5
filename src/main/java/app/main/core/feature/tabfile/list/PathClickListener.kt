/*
 * Passes a tap on a path row to the holder's listener, with the position the row has at tap time.
 */
package app.main.core.feature.tabfile.list

import android.view.View
import com.cydafen.pdfscan.funclist.tabfile.adapter.ExplorerPathAdapter

class PathClickListener(private val holder: ExplorerPathAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) = holder.listener.onItemClick(holder.adapterPosition)
}
