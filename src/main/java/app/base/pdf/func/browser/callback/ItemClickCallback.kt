package app.base.pdf.func.browser.callback

import android.view.View
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** Row events of the favourites and recent lists. */
interface ItemClickCallback {
    fun onItemClick(bean: FileItemBean)
    fun onMoreIconClick(bean: FileItemBean, moreIconView: View)
    fun onItemMoreClick(bean: FileItemBean, itemView: View)
    fun onItemOpen(bean: FileItemBean)
}
