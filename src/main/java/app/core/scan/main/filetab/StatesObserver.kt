package app.core.scan.main.filetab

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabfile.FileFragment
import com.health666.converter.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * In select mode ("key_item_checkbox") the bottom panel shows, in the main screen's tab bar's place, as the other file tabs' panels do;
 * when the Scan page is selected again it restores the bar to its own select mode, as they do.
 */
class StatesObserver(private val fragment: FileFragment) : Observer<Map<String, Boolean>> {
    init {
        LiveEventBus.get<String>("file_tab_page_selected").observe(fragment.viewLifecycleOwner) {
            val panel = fragment.binding?.fileController?.root
            if (panel != null && it == fragment.getString(R.string.common_scan)) LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(panel.isVisible)
        }
    }

    override fun onChanged(states: Map<String, Boolean>) {
        val panel = fragment.binding?.fileController?.root ?: return
        val shown = states["key_item_checkbox"] == true
        if (panel.isVisible != shown) LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(shown)
        panel.isVisible = shown
    }
}
