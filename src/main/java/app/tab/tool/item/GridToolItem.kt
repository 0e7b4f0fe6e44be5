/*
 * A tool list entry of view type 2 that holds a grid adapter, which can be replaced.
 */
package app.tab.tool.item

import com.cydafen.pdfscan.funclist.tabpdftool.adapter.ToolGridAdapter

class GridToolItem(
    var toolGridAdapter: ToolGridAdapter
) : ToolItemBase(2)
