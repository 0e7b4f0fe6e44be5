/*
 * Pull-to-refresh on the file tab reloads the list through the fragment's refreshList method.
 */
package app.core.scan.main.filetab

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydafen.pdfscan.funclist.tabfile.FileFragment

class RefreshListener(private val fragment: FileFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.refreshList()
}
