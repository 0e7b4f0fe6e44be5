/*
 * Hosts a swipeable set of twelve file tabs with a search bar, a category title bar and a
 * storage-permission tip, and routes search, back presses and menu clicks to whichever tab is
 * current. The layout is built lazily on the first onResume inside a container view created once
 * in onCreateView. The tab labels in tabDataList drive the indicator, the page adapter and every
 * tab check, which compares the current label to a string resource. The category cache calls back
 * into onCategoryChanged, and the scan page's rename callback does the same, so both switch
 * between the tab indicator and the category title.
 */
package com.cydafen.pdfscan.funclist.tabpdf

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.graphics.Rect

import androidx.viewpager2.widget.ViewPager2

import com.health666.converter.R
import com.cydafen.commonlib.BaseFragment
import com.cydafen.commonlib.util.AndroidDataFileUtil
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.commonlib.util.SoftKeyboardUtil
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.CustomerServiceUtil
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabPdfFragmentBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.sdcard.ActivitySDCardBrowser
import com.cydafen.pdfscan.funclist.tabfile.FileFragment

import app.tab.pdf.TabPdfPagerAdapter
import app.tab.pdf.ClearDataClickListener
import app.tab.pdf.ClearSearchClickListener
import app.tab.pdf.NoOpClickListener
import app.tab.pdf.SearchTextWatcher
import app.ui.popup.PopupMenu
import app.base.common.util.RenameFileRequest
import app.agreement.FileSizeFormatter
import app.datamgr.CategoryDirChangeListener
import com.jeremyliao.liveeventbus.LiveEventBus
import app.indicator.MagicIndicatorPageCallback
import g.j.c.f
import app.stats.EventReporter as FileOpenStat
import app.stats.EventReporter as FileTabStat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TabPdfFragment : BaseFragment(), CategoryDirChangeListener {
    /**
     * Inflated once and reused, so a recreated view hands back the same root that already holds
     * the tab layout.
     */
    private var contentBinding: FragmentContentViewBinding? = null
    /**
     * Stays null until the first onResume; most methods dereference it with !!, so they must not
     * run before that.
     */
    var viewBinding: TabPdfFragmentBinding? = null
    /**
     * Assigned only inside the first onResume, so getCurrentPageFragment throws if called earlier.
     */
    private lateinit var scanPageAdapter: PdfPageAdapter

    /**
     * tablayout的数据.
     */
    lateinit var tabDataList: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when null keeps the tab layout that onResume added to contentContainer
        // across view recreation.
        if (contentBinding == null) {
            contentBinding = FragmentContentViewBinding.inflate(inflater)
        }
        return contentBinding!!.root
    }

    override fun onDestroy() {
        // Undoes the addCategoryObserver call in onResume so the cache stops calling back into a
        // destroyed fragment.
        GCoreWrapper.getInstance().dataManager.categoryCache.dirChangeListeners.remove(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Leaving with the search bar open would keep filtered results and locked swiping, so it
        // is closed and the tab's full list is restored.
        if (isSearchBarShown()) {
            hideSearchBar()
        }
    }

    override fun onResume() {
        super.onResume()
        // The tab UI is built only once; later resumes just recheck the permission tip, because
        // storage access may change while the app is in the background.
        if (viewBinding == null) {
            viewBinding = TabPdfFragmentBinding.bind(
                LayoutInflater.from(requireContext()).inflate(R.layout.tab_pdf_fragment, null, false)
            )
            contentBinding!!.loadingTip.visibility = View.GONE
            contentBinding!!.contentContainer.addView(viewBinding!!.root)
            val tabData = arrayOf(
                getString(R.string.pdf_recent),
                getString(R.string.common_scan),
                getString(R.string.common_all),
                getString(R.string.pdf),
                getString(R.string.word),
                getString(R.string.excel),
                getString(R.string.ppt),
                getString(R.string.html),
                getString(R.string.txt),
                getString(R.string.epub),
                getString(R.string.common_other),
                getString(R.string.common_collect)
            )
            // Label order is page order, so index 2 is the common_all label that setCurrentItem(2)
            // opens first.
            tabDataList = arrayListOf(*tabData)
            viewBinding!!.magicIndicator.navigator = CommonNavigator(
                requireContext()
            ).apply {
                adapter = TabPdfPagerAdapter(this@TabPdfFragment)
            }
            // Keeps the indicator in step with the pager when pages change by swipe rather than by
            // tapping the indicator.
            viewBinding!!.tabScanViewpager.registerOnPageChangeCallback(
                MagicIndicatorPageCallback(viewBinding!!.magicIndicator)
            )
            scanPageAdapter = PdfPageAdapter(
                requireActivity(),
                childFragmentManager,
                tabDataList
            )
            viewBinding!!.tabScanViewpager.adapter = scanPageAdapter
            viewBinding!!.tabScanViewpager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Re-registers the rename callback when the scan page becomes current, and
                        // any open category or folder is reset before the new page shows.
                        postFileTabListener()
                        if (isCategoryTitleShown()) {
                            resetCurrentTab()
                        }

                        FileTabStat.onTabSelected(tabDataList[position])
                        // The tab bar shows again unless the selected page answers that its select bar takes its place.
                        LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(false)
                        LiveEventBus.get<String>("file_tab_page_selected").post(tabDataList[position])
                    }
                }
            )
            viewBinding!!.tabScanViewpager.setCurrentItem(2, false)

            // Every touch-down hides the keyboard, and focus is also dropped when the finger lands
            // outside the focused search field's on-screen bounds.
            viewBinding?.root?.setOnActionDownListener {
                if (viewBinding!!.tabpdfEdittextSearch.isFocused) {
                    val rect = Rect()
                    viewBinding!!.tabpdfEdittextSearch.getGlobalVisibleRect(rect)
                    if (!rect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                        viewBinding!!.tabpdfEdittextSearch.clearFocus()
                        hideKeyboard()
                    }
                }
                hideKeyboard()
            }

            viewBinding!!.tabpdfEdittextSearch.clearFocus()
            viewBinding!!.tabpdfEdittextSearch.addTextChangedListener(SearchTextWatcher(this))
            viewBinding!!.clearSearchText.setOnClickListener(ClearSearchClickListener(this))
            // Swiping is enabled here because the search bar and category title are not yet
            // visible.
            updateViewPagerInput()
            viewBinding!!.iconMore.setColorFilter(requireContext().resources.getColor(R.color.common_black))
            viewBinding!!.categoryBackBtn.setOnClickListener {
                resetCurrentTab()
            }

            // 显示更多
            viewBinding!!.iconMore.setOnClickListener {
                showMoreMenu(it)
            }

            // 打开搜索栏
            viewBinding!!.iconSearch.setOnClickListener {
                viewBinding!!.tabpdfLayoutSearch.visibility = View.VISIBLE
                // The search bar and category title share space, so the title is hidden while
                // searching and updateViewPagerInput then disables swiping.
                if (isCategoryTitleShown()) {
                    viewBinding!!.categoryTitleRoot.visibility = View.GONE
                }
                updateViewPagerInput()
                viewBinding!!.iconSearch.requestFocus()
                viewBinding!!.tabpdfEdittextSearch.requestFocus()
            }
            // Consumes clicks on the search bar area so they do nothing else.
            viewBinding!!.tabpdfLayoutSearch.setOnClickListener(NoOpClickListener)
            viewBinding!!.searchExit.setOnClickListener {
                hideSearchBar()
            }

            // Registers for category changes and asks the cache to notify its listeners at once,
            // so the title bar matches any category already chosen.
            GCoreWrapper.getInstance().dataManager.categoryCache.let {
                it.addCategoryObserver(this)
                it.notifyListeners()
            }

            // When the scan page is current at first build, no page-selected event registers the
            // rename callback, so it is requested here.
            if (isScanTabSelected()) {
                postFileTabListener()
            }

            updatePermissionTip()
            viewBinding!!.tvPermissionTip.setOnClickListener(ClearDataClickListener(this))
            updatePermissionTip()
        } else {
            updatePermissionTip()
        }
    }

    private fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            viewBinding!!.tabpdfEdittextSearch.windowToken,
            0
        )
    }

    /**
     * 延迟注册 文件相关回调
     */
    private fun postFileTabListener() {

        if (!isScanTabSelected()) {
            return
        }

        RenameFileRequest.postDelayed(300L) {
            initFileTabListener()
        }
    }

    /**
     * Any other page type is ignored, and a null page means nothing is registered.
     */
    private fun initFileTabListener() {
        getCurrentPageFragment()?.let {
            if (it is FileFragment) {
                // A subtitle from the scan page goes through onCategoryChanged, so an empty one
                // brings the tab indicator back and a non-empty one becomes the title text.
                it.renameCallback =
                    { subTitle ->
                        onCategoryChanged(subTitle)
                    }
            }
        }
    }

    private fun isSearchBarShown() = viewBinding!!.tabpdfLayoutSearch.visibility == View.VISIBLE

    private fun hideSearchBar() {
        viewBinding!!.tabpdfLayoutSearch.visibility = View.GONE

        // Resets results only when text was typed, via an empty search; the text in the field
        // itself is left as it is.
        if (viewBinding!!.tabpdfEdittextSearch.text.toString().length > 0) {
            searchCurrentTab("")
        }
        viewBinding!!.tabpdfEdittextSearch.clearFocus()
        SoftKeyboardUtil.hideSoftKeyboard(viewBinding!!.tabpdfEdittextSearch)

        // Re-enables swiping unless the category title is still showing.
        updateViewPagerInput()
    }

    // 权限检查相关
    private fun updatePermissionTip() {
        // needShow2 is true when all-files access is already granted, and is always true below
        // Android R.
        val needShow2 =
            if (AndroidDataFileUtil.isAndroidR()) Environment.isExternalStorageManager() else true
        // The tip shows only on Android R or later without all-files access; with access granted,
        // or below R, needShow is false.
        val needShow =
            AndroidDataFileUtil.isAndroidR() && !needShow2

        viewBinding!!.tvPermissionTip.visibility = if (needShow) View.VISIBLE else View.GONE
    }


    private fun showMoreMenu(view: View) {
        // The scan page supplies its own menu; every other tab shares a 120 dp popup drawn 15 dp
        // left of the anchor.
        if (isScanTabSelected()) {
            getCurrentPageFragment()?.let {
                (it as FileFragment).showMenuMore(view)
            }
        } else {
            PopupMenu().apply {
                widthDp = 120
                addItem(R.string.common_all_file) {
                    jumpToAllFilePage()
                }
                addItem(R.string.access_from_pc) {
                    f.startFtpActivity(this@TabPdfFragment.requireActivity())
                }
                addItem(R.string.use_feedback) {
                    CustomerServiceUtil.feedbackOnline(requireContext())
                }
            }.showAtAnchor(
                view,
                -DensityUtil.dp2px(15f)
            )
        }
    }

//    ----------------------------文件相关----------------------------

    fun getCurrentPageFragment(): BaseFragment? =
        scanPageAdapter.fragmentRefs.get(viewBinding!!.tabScanViewpager.currentItem)?.get()

    /**
     * Identifies the tab by its label, so two tabs with the same string resource would both count
     * as the scan tab.
     */
    private fun isScanTabSelected() =
        tabDataList[viewBinding!!.tabScanViewpager.currentItem] == getString(R.string.common_scan)


    /**
     * Back closes the innermost layer first: the search bar, then the category title, then
     * whatever the current page handles; false lets the host act.
     */
    override fun onBackPressed(): Boolean {
        if (isSearchBarShown()) {
            hideSearchBar()
            return true
        }

        if (isCategoryTitleShown()) {
            resetCurrentTab()
            return true
        }

        return getCurrentPageFragment()?.onBackPressed() ?: false
    }


    override fun onDataReset() {

    }

    /**
     * An empty categoryType means no category is open, so the tab indicator returns; any other
     * value swaps it for the title bar.
     */
    override fun onCategoryChanged(categoryType: String) {
        if (categoryType.isEmpty()) {
            viewBinding!!.magicIndicator.visibility = View.VISIBLE
            viewBinding!!.categoryTitleRoot.visibility = View.GONE
        } else {
            viewBinding!!.magicIndicator.visibility = View.GONE
            viewBinding!!.categoryTitleRoot.visibility = View.VISIBLE

            // Category tabs receive a type key that is mapped to its display name, with blank text
            // when no bean matches; the scan tab's value is shown as given.
            if (!isScanTabSelected()) {
                val categoryName = GCoreWrapper.getInstance().dataManager.categoryBeans.find { it.categoryType == categoryType }?.categoryName ?: ""
                viewBinding!!.categoryTitle.text = categoryName
            } else {
                viewBinding!!.categoryTitle.text = categoryType
            }
        }
        // Locks swiping whenever the title is showing, so the user leaves a category through back
        // or the back button rather than by paging away.
        updateViewPagerInput()
    }

    /**
     * On the scan tab the page's file controller returns to its root; on other tabs the category
     * is cleared in the cache, which is expected to report back through onCategoryChanged.
     */
    private fun resetCurrentTab() {
        val isScanSelected = isScanTabSelected()
        if (isScanSelected) {
            getCurrentPageFragment()?.let {
                it as FileFragment
                it.fileController.backToRoot()
            }
        } else {
            GCoreWrapper.getInstance().dataManager.categoryCache.clearCategory()
        }
    }

    private fun jumpToAllFilePage() {
        ActivitySDCardBrowser.startActivity(
            requireActivity(), ConvertType.ALL_FILE_OPERATE
        ) {
            // Records the opened file's name and formatted size for statistics.
            FileOpenStat.onOpenFile("SysFileBrowser", FileSizeFormatter.format(it.fileLength), it.fileName)
        }
    }

    private fun isCategoryTitleShown() =
        viewBinding!!.categoryTitleRoot.visibility == View.VISIBLE

    /**
     * Both flags false lets the user swipe; if either the search bar or the category title is
     * visible, swiping is off.
     */
    private fun updateViewPagerInput() {
        val canUserInput = !isSearchBarShown() && !isCategoryTitleShown()
        viewBinding?.tabScanViewpager?.let {
            it.isUserInputEnabled = canUserInput
        }
    }

    /**
     * 搜索
     */
    fun searchCurrentTab(searchTxt: String) {
        // Each tab has its own search path; an empty string always means restoring the tab's full
        // list.
        val mgr = GCoreWrapper.getInstance().dataManager
        val isScanTabSelected = isScanTabSelected()
        if (isScanTabSelected) {
            getCurrentPageFragment()?.let {
                it as FileFragment
                // While a pull-to-refresh is running, the search request is dropped rather than
                // queued.
                if (it.binding!!.swipeRefresh.isRefreshing) {
                    return
                }

                if (searchTxt.isEmpty()) {
                    it.refreshList(false)
                } else {
                    it.fileController.searchFile(searchTxt)
                }
            }
        } else {
            when (tabDataList[viewBinding!!.tabScanViewpager.currentItem]) {
                getString(R.string.common_collect) -> {
                    val collectDataCacheMgr = mgr.collectCache
                    if (searchTxt.isEmpty()) {
                        collectDataCacheMgr!!.showAllCollect()
                    } else {
                        // Rebuilt on each call: entries whose full name contains the text,
                        // ignoring case, are copied into searchList, so "Doc" matches
                        // "report.DOCX".
                        collectDataCacheMgr!!.searchList.clear()
                        collectDataCacheMgr.collectList.forEach {
                            if (it.fileFullName.contains(searchTxt, true)) {
                                collectDataCacheMgr.searchList.add(it)
                            }
                        }
                        collectDataCacheMgr.notifyDataChanged(collectDataCacheMgr.searchList, true)
                    }
                }
                getString(R.string.pdf_recent) -> {
                    val recentMgr = mgr.recentCache
                    if (searchTxt.isEmpty()) {
                        recentMgr.showAllRecent()
                    } else {
                        // Same case-insensitive substring filter as the collect tab, but the
                        // matches are collected in renameList.
                        recentMgr!!.renameList.clear()
                        recentMgr.getRecentList().forEach {
                            if (it.fileFullName.contains(searchTxt, true)) {
                                recentMgr.renameList.add(it)
                            }
                        }
                        recentMgr.notifyDataChanged(recentMgr.renameList, true)
                    }
                }
                else -> {
                    // All remaining tabs delegate filtering, including the empty-string reset, to
                    // the category cache.
                    mgr.categoryCache.search(searchTxt)
                }
            }
        }
    }

}
