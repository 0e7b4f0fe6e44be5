package app.core.scan.main.filetab

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabfile.FileFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/** In select mode ("key_item_checkbox") the bottom panel shows, in the main screen's tab bar's place, as the other file tabs' panels do. */
class StatesObserver(private val fragment: FileFragment) : Observer<Map<String, Boolean>> {
    override fun onChanged(states: Map<String, Boolean>) {
        val panel = fragment.binding?.fileController?.root ?: return
        val shown = states["key_item_checkbox"] == true
        if (panel.isVisible != shown) LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(shown)
        panel.isVisible = shown
    }
}
