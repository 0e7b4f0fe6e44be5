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
    private val panel get() = fragment.binding?.fileController?.root

    init {
        LiveEventBus.get<String>("file_tab_page_selected").observe(fragment.viewLifecycleOwner) { page ->
            if (page == fragment.getString(R.string.common_scan)) panel?.let { report(it.isVisible) }
        }
    }

    override fun onChanged(states: Map<String, Boolean>) {
        val panel = panel ?: return
        val shown = states["key_item_checkbox"] == true
        if (panel.isVisible != shown) report(shown)
        panel.isVisible = shown
    }

    /** Tells the main screen (TabNavigator) whether the panel takes the tab bar's place. */
    private fun report(shown: Boolean) = LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(shown)
}
