/*
 * Declares four row events that a browser list reports with the row's FileItemBean: click, the
 * more icon, open and long press. The more-icon and long-press events also pass the tapped view.
 */
package libs.app.pdf.funcs.browser.callback

import android.view.View
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** Row events of the device file browser. */
abstract class ItemClickCallback {
    abstract fun onItemClick(bean: FileItemBean)
    abstract fun onClickMore(bean: FileItemBean, moreIconView: View)
    abstract fun onOpenItem(bean: FileItemBean)
    abstract fun onLongClick(bean: FileItemBean, itemView: View)
}
