package app.main.pdf.feature.browser.callback

import android.view.View
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/** Row events of a Documents-tab page, which can select files. */
interface ItemClickCallback {
    fun isSelected(bean: FileItemBean): Boolean
    fun onMoreClick(bean: FileItemBean, moreIconView: View)
    fun onFileOpen(bean: FileItemBean)
    fun onFileClick(bean: FileItemBean)
    /** select is the state before the tap; returns the new state. */
    fun onItemSelected(select: Boolean, bean: FileItemBean): Boolean
    fun onItemLongPress(bean: FileItemBean, itemView: View)
}
