package unnamed

import android.view.View
import com.cydafen.pdfscan.funclist.tabfile.FileFragment

/** The file tab's bottom panel: 0 select all, 1 rename, 2 move, 3 delete. */
class PanelClickListener(private val id: Int, private val fragment: FileFragment) : View.OnClickListener {
    override fun onClick(v: View) = when (id) {
        0 -> fragment.fileController.selectAll()
        1 -> fragment.requestRename()
        2 -> fragment.moveItems()
        else -> fragment.delete()
    }
}
