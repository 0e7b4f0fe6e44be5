package app.tab.tool.item

import com.cydafen.pdfscan.funclist.tabpdftool.bean.ToolType

/**
 * Unless overridden, a tool takes column 2, itemType 1 and is enabled.
 */
data class ToolItem constructor(
    val name: String,
    val type: ToolType,
    val iconList: List<ImageItem>,
    val column: Int = 2,
    val itemType: Int = 1,
    val isEnable: Boolean = true
)
