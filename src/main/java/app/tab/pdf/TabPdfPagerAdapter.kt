package app.tab.pdf

import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment

/**
 * Keeps the owning fragment so per-tab click listeners can reach its pager.
 */
class TabPdfPagerAdapter(val fragment: TabPdfFragment) : y1.a.a.a.f.a.a.a()
