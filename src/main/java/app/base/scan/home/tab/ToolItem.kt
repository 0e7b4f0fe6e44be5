package app.base.scan.home.tab

import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.tabscan.ScanGridAdapter

/** A row of the scan tab: 1 card title, 2 grid of tools, 3 header. */
open class ToolItem(val type: Int)

class CardTitleItem(val title: String) : ToolItem(1)

class ToolGroupItem(val adapter: ScanGridAdapter) : ToolItem(2)

class BannerItem : ToolItem(3)

/** A cell of a scan grid; iconRes -1 means no icon, iconTintColor -1 no tint (a colour resource id otherwise). */
class GridItem(
    val title: String,
    val bgRes: Int,
    val iconRes: Int,
    val mode: Mode.PictureMode,
    val size: String,
    val iconPadding: Float = 0f,
    val bgPadding: Float = 0f,
    val iconTintColor: Int = -1,
    val titleMaxLines: Int = 1,
    val spanSize: Int = 1
)
