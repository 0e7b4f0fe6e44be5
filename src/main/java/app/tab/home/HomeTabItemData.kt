/*
 * Describes one home tab entry: its tab, its icon and label resource ids, and its padding in dp.
 */
package app.tab.home

import com.cydafen.pdfscan.funclist.tabnav.TabName

data class HomeTabItemData(
    val tabName: TabName, val itemIconResId: Int, val itemTextResId: Int, val paddingDp: Float
)
