/*
 * Switches the home view pager to the tab index given at construction, with smooth scrolling off
 * so the page changes at once.
 */
package app.tab.home

import android.view.View
import com.cydafen.pdfscan.funclist.tabnav.TabNavigator

class TabClickListener(
    private val navigator: TabNavigator, private val tabIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        navigator.binding.homeViewpager.setCurrentItem(tabIndex, false)
    }
}
