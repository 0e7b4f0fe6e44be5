/*
 * Builds the main screen's bottom tab bar from a fixed list of five tab descriptors and binds it
 * to a ViewPager2 through HomePageAdapter. It keeps the tab highlight, the camera button, the
 * status bar style and a stored last tab in step with the selected page. The init block inflates
 * one view per descriptor, records each tab's view, icon and label in three lists, and gives the
 * adapter the same order, so one index names the same tab everywhere. Taps and selectTab only move
 * the pager; the page callback then updates currentTab and does all restyling.
 */
package com.cydafen.pdfscan.funclist.tabnav

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.databinding.ActivityMainBinding
import com.tencent.mmkv.MMKV
import app.tab.home.HomeTabItemData
import app.tab.home.ScanClickListener
import app.tab.home.TabClickListener
import app.tab.home.TabVisibilityObserver
import app.core.feature.list.files.OpenFileRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util2.AnimationUtils2
import app.util2.AppUtil

/**
 * 首页tab的各种样式变更
 */
class TabNavigator(
    private val activity: BaseActivity,
    val binding: ActivityMainBinding,
    tabName: TabName
) {

    companion object {
        /**
         * Delegates to ActivityMain and touches no TabNavigator state.
         */
        fun launchTab(activity: Activity, tabName: TabName) {
            ActivityMain.startWithTab(activity, tabName)
        }
    }

    /**
     * TAB_NONE here makes init restore the last stored tab. Afterwards only the page callback
     * changes this value.
     */
    private var currentTab: TabName = tabName

    /**
     * This order sets both the left-to-right order of the bar and the pager's page order.
     * Reordering entries moves tabs and pages together.
     */
    private val tabItemDataList by lazy {
        val list = mutableListOf<HomeTabItemData>()

        list.add(HomeTabItemData(TabName.TAB_SCAN, R.drawable.home_icon_scan_normal, R.string.tab_scan_title, 1f))
        list.add(HomeTabItemData(TabName.TAB_FILE, R.drawable.home_icon_file_normal, R.string.tab_file_title, 1f))
        list.add(HomeTabItemData(TabName.TAB_TOOL, R.drawable.home_icon_tool_normal, R.string.tab_tool_title, 1f))
        list.add(
            HomeTabItemData(
                TabName.TAB_ME,
                R.drawable.home_icon_me_normal,
                R.string.tab_me_title, 1f
            )
        )
        list.add(HomeTabItemData(TabName.TAB_INVITE, R.drawable.home_icon_invite_normal, R.string.tab_invite_title, 1f))
        list
    }

    /**
     * Both animations load on first use, from the camera button's context.
     */
    private val fadeInAnim by lazy {
        AnimationUtils.loadAnimation(
            binding.homeIconCamera.context,
            R.anim.fade_in
        )
    }

    private val fadeOutAnim by lazy {
        AnimationUtils.loadAnimation(
            binding.homeIconCamera.context,
            R.anim.fade_out
        )
    }

    /**
     * These three lists are filled in tabItemDataList order during init. updateTabStyles and the
     * click listeners rely on index i meaning the same tab in all of them.
     */
    private val tabItemList = ArrayList<View>()

    private val tabItemImgList = ArrayList<ImageView>()

    private val tabItemTextList = ArrayList<TextView>()

    /**
     * Assigned in init before anything reads it.
     */
    lateinit var homePageAdapter: HomePageAdapter

    private fun getTabItems(): List<HomeTabItemData> {
        return tabItemDataList
    }

    /**
     * On the Invite and Me tabs, content is laid out under a translucent status bar and the status
     * bar icons are drawn dark on API 23+. Every other tab is handed to the activity's own
     * transparent style.
     */
    private fun updateStatusBarStyle() {
        if (currentTab == TabName.TAB_INVITE || currentTab == TabName.TAB_ME) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // Resetting to 0 drops flags left by earlier calls, so the light-status-bar flag added
            // below is the only one set.
            decorView.systemUiVisibility = 0
            window.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { paddingView ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ViewCompat.setFitsSystemWindows(paddingView, false)
                } else {
                    paddingView.fitsSystemWindows = false
                }
                // Insets are dispatched again so the changed fitsSystemWindows takes effect on the
                // content root.
                ViewCompat.requestApplyInsets(paddingView)
            }
            // dark status bar icons
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.window?.let { lightWindow ->
                    val lightDecorView = lightWindow.decorView
                    lightDecorView.systemUiVisibility =
                        lightDecorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } else {
            activity.setupTransparentStatusBar()
        }
    }

    init {
        // Clearing the container first keeps its children aligned one-to-one with the lists filled
        // below.
        binding.homeTabContainer.removeAllViews()
        tabItemDataList.onEach { item ->
            val tabView = LayoutInflater.from(activity).inflate(R.layout.home_tab_item, null)

            val tabFileItem = tabView.findViewById<RelativeLayout?>(R.id.tab_file_item)
            val tabFileItemImg =
                tabView.findViewById<ImageView?>(R.id.tab_file_item_img)
            val tabFileItemTxt =
                tabView.findViewById<TextView?>(R.id.tab_file_item_txt)
            // The missing id reported is the first one found null, checked in the order item,
            // image, text.
            if (tabFileItem == null || tabFileItemImg == null || tabFileItemTxt == null) {
                val missingId: String = when {
                    tabFileItem == null -> "tabFileItem"
                    tabFileItemImg == null -> "tabFileItemImg"
                    else -> "tabFileItemTxt"
                }
                throw NullPointerException("Missing required view with ID: $missingId")
            } else {
                // This cast requires the root of home_tab_item to be a RelativeLayout, or it
                // throws ClassCastException.
                val tab = tabView as RelativeLayout
                tab.apply {
                    tabFileItemImg.apply {
                        setImageResource(item.itemIconResId)

                        // The dp value is converted to pixels and applied evenly on all four
                        // sides. A value of 0 or less leaves the layout's own padding.
                        if (item.paddingDp > 0) {
                            val padding = DensityUtil.dp2px(item.paddingDp)
                            setPadding(padding, padding, padding, padding)
                        }
                    }
                    tabFileItemTxt.apply {
                        setText(item.itemTextResId)
                    }
                    // this is the inflated tab root (the apply receiver), added at the same index
                    // as its image and text.
                    tabItemList.add(this)
                    tabItemImgList.add(tabFileItemImg)
                    tabItemTextList.add(tabFileItemTxt)
                }

                val layoutParam =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // Equal weights split the container's spare space evenly among the five items.
                layoutParam.weight = 1f

                binding.homeTabContainer.addView(tab, layoutParam)
            }
        }

        homePageAdapter = HomePageAdapter(activity)
        homePageAdapter.tabs.clear()
        // Page position equals tab index because the adapter's tabs are mapped from the same list.
        homePageAdapter.tabs.addAll(getTabItems().map { it.tabName })
        binding.homeViewpager.adapter = homePageAdapter
        binding.homeViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs for every page change, whether from a swipe, a tab tap or selectTab, so all
            // per-tab state is refreshed in one place.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabItem = getTabItems()[position]
                currentTab = tabItem.tabName
                updateTabStyles(currentTab)
                updateCameraButton(currentTab)
                binding.apply {
                    // Only a GONE tab bar is faded back in, over 300 ms; an INVISIBLE one is left
                    // as it is.
                    if (homeTabLayoutRoot.visibility == View.GONE) {
                        AnimationUtils2.show(
                            homeTabLayoutRoot,
                            300L
                        )
                    }
                }
                // The enum ordinal is stored and read back in init below, so reordering TabName
                // changes which tab a stored value restores.
                MMKV.defaultMMKV().putInt("key_latest_index", currentTab.ordinal)
                updateStatusBarStyle()
                OpenFileRequest.selectTab = currentTab.ordinal
            }
        })

        // The Documents tab reports its select panel shown (true) or hidden; the tab bar, the camera button and the VIP
        // badge (which float over the panel's place) show while the panel is hidden.
        val tabVisibility = TabVisibilityObserver(this)
        LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").observe(activity) { panelShown ->
            tabVisibility.onChanged(!panelShown)
            // When the panel hides, updateCameraButton brings the button back only on the Scan and
            // File tabs. When the panel shows, a visible button turns INVISIBLE, while a GONE one
            // stays GONE.
            if (!panelShown) updateCameraButton(currentTab) else if (binding.homeIconCamera.isVisible) binding.homeIconCamera.isInvisible = true
            // A GONE badge is never touched here; otherwise it is hidden while the panel shows.
            if (!binding.vipDiscountGif.isGone) binding.vipDiscountGif.isInvisible = panelShown
        }
        binding.homeIconCamera.setOnClickListener(ScanClickListener)

        // The listener index equals the tab's index in tabItemDataList.
        tabItemList.forEachIndexed { index, _ ->
            tabItemList[index].setOnClickListener(TabClickListener(this, index))
        }

        // With no requested tab, the last stored ordinal is used. The default depends on
        // AppUtil.isScanSoftVersion, and a stored value matching none of the five tabs falls back
        // to TAB_SCAN.
        if (currentTab == TabName.TAB_NONE) {
            val latestTabIndex =
                MMKV.defaultMMKV().getInt(
                    "key_latest_index",
                    if (AppUtil.isScanSoftVersion) TabName.TAB_SCAN.ordinal
                    else TabName.TAB_TOOL.ordinal
                )

            val bufTab = when (latestTabIndex) {
                TabName.TAB_SCAN.ordinal -> TabName.TAB_SCAN
                TabName.TAB_FILE.ordinal -> TabName.TAB_FILE
                TabName.TAB_TOOL.ordinal -> TabName.TAB_TOOL
                TabName.TAB_ME.ordinal -> TabName.TAB_ME
                TabName.TAB_INVITE.ordinal -> TabName.TAB_INVITE
                else -> TabName.TAB_SCAN
            }
            currentTab = bufTab
        }
        // Styles are applied directly as well, so the first screen does not depend on the pager
        // reporting a page change for this selection.
        selectTab(currentTab)
        updateTabStyles(currentTab)
        updateCameraButton(currentTab)
        updateStatusBarStyle()
    }

    /**
     * Each tab is compared against tabName. The selected one gets the select color on icon and
     * label, 1.15x scale and bold text; the others get the normal color, 1x scale and regular
     * text. Selecting TAB_FILE highlights index 1 only.
     */
    private fun updateTabStyles(tabName: TabName) {
        tabItemImgList.forEachIndexed { position, tabItemImg ->
            val isCurrentTab = tabItemDataList.get(position).tabName == tabName

            val tabItemTxt = tabItemTextList.get(position)
            val colorId =
                if (isCurrentTab) R.color.home_tab_color_select
                else R.color.home_tab_color_normal

            val color = tabItemTxt.context.resources.getColor(colorId)
            tabItemImg.setColorFilter(color)
            tabItemTxt.setTextColor(color)

            val scale = if(isCurrentTab) 1.15f else 1f
            tabItemImg.scaleX = scale
            tabItemImg.scaleY = scale
            tabItemTxt.scaleX = scale
            tabItemTxt.scaleY = scale

            tabItemTxt.typeface = if (isCurrentTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * A tab not in the list, such as TAB_NONE, makes indexOfFirst return -1, and that maps to page
     * 0, the Scan tab. The jump is made without a scroll animation.
     */
    fun selectTab(tabName: TabName) {
        getTabItems().indexOfFirst { it.tabName == tabName }.let { index ->
            binding.homeViewpager.setCurrentItem(if (index < 0) 0 else index, false)
        }
    }

    /**
     * The camera button belongs only to the Scan and File tabs. It fades in only when it goes from
     * hidden to visible. On other tabs a button that is already hidden returns early, so the
     * fade-out is not replayed on every tab change.
     */
    private fun updateCameraButton(tab: TabName) {
        if (tab == TabName.TAB_SCAN || tab == TabName.TAB_FILE) {
            if (binding.homeIconCamera.visibility != View.VISIBLE) {
                binding.homeIconCamera.visibility = View.VISIBLE
                binding.homeIconCamera.startAnimation(fadeInAnim)
            }
        } else {
            if (binding.homeIconCamera.visibility != View.VISIBLE) {
                return
            }
            binding.homeIconCamera.clearAnimation()
            binding.homeIconCamera.visibility = View.GONE
            binding.homeIconCamera.startAnimation(fadeOutAnim)
        }
    }
}
