package libs.app.pdf.funcs.browser.sdcard

import com.cydafen.commonlib.ui.slidenavigate.SlideRecycleAdapter
import com.cydafen.pdfscan.funclist.filebrowser.sdcard.ActivitySDCardBrowser

/** A tap on a folder of the path bar shows that folder. */
class SlideItemClickListener(private val activity: ActivitySDCardBrowser) : SlideRecycleAdapter.OnItemClickListener {
    override fun onItemClick(item: String, position: Int) {
        val dirList = activity.allFileDataMgr.dirList
        while (dirList.size > position + 1) dirList.removeAt(dirList.size - 1)
        activity.allFileDataMgr.loadDirectory()
    }
}
