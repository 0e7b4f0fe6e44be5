package app.tab.tool.item

import com.cydafen.pdfscan.funclist.tabpdftool.bean.ToolType

/**
 * Unless overridden, a tool takes spanCount 2 of the grid's 6 spans, item layout 1 and is enabled.
 */
data class ToolItem constructor(
    val name: String,
    val type: ToolType,
    val iconList: List<ImageItem>,
    val spanCount: Int = 2,
    val spanSize: Int = 1,
    val isEnable: Boolean = true
)
