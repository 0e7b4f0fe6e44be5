package app.core.scan.main.filetab

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabfile.FileFragment

/** Hands the open folder's name ("" at the top) to the tab, which shows it as the title. */
class TitleObserver(private val fragment: FileFragment) : Observer<String> {
    override fun onChanged(title: String) {
        fragment.renameCallback?.invoke(title)
    }
}
