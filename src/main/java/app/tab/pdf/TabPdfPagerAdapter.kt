package app.tab.pdf

import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * Keeps the owning fragment so per-tab click listeners can reach its pager.
 */
class TabPdfPagerAdapter(val fragment: TabPdfFragment) : CommonNavigatorAdapter()
