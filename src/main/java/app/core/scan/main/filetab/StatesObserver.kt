package app.core.scan.main.filetab

import android.view.View
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabfile.FileFragment

/** In select mode ("key_item_checkbox") the bottom panel shows. */
class StatesObserver(private val fragment: FileFragment) : Observer<Map<String, Boolean>> {
    override fun onChanged(states: Map<String, Boolean>) {
        fragment.binding?.fileController?.root?.visibility = if (states["key_item_checkbox"] == true) View.VISIBLE else View.GONE
    }
}
