/*
 * Builds the scan tab's scrolling page: a banner, three grids of scan targets and a section title
 * before the second and third grids. onCreateView only returns a cached container that holds a
 * loading tip. The real content is inflated and filled on the first onResume, which sets
 * tabBinding so that later resumes do nothing. Each grid gets its own adapter from
 * buildGridAdapter. A tap either starts CameraActivity in the tile's mode or opens online
 * feedback.
 */
package com.cydafen.pdfscan.funclist.tabscan

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.AppUtil
import com.cydafen.pdfscan.common.CustomerServiceUtil
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabScanFragmentBinding
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import app.stats.EventReporter as LogUtil
import app.stats.EventReporter as StatUtil
import app.base.scan.home.tab.BannerItem
import app.base.scan.home.tab.CardTitleItem
import app.base.scan.home.tab.GridItem
import app.base.scan.home.tab.ToolGroupItem
import app.base.scan.home.tab.ToolItem
import app.core.common.ToastUtil

class ScanFragment : BaseFragment() {

    var contentBinding: FragmentContentViewBinding? = null
    var tabBinding: TabScanFragmentBinding? = null

    /**
     * Makes a new adapter for each list, so the three grids never share item storage. The
     * listener's second argument is used as a position into gridAdapter.items, so it must match
     * that list.
     */
    fun buildGridAdapter(dataList: List<GridItem>) : ScanGridAdapter {
        val gridAdapter = ScanGridAdapter(requireContext())
        gridAdapter.items.clear()
        gridAdapter.items.addAll(dataList)
        gridAdapter.notifyDataSetChanged()

        gridAdapter.onItemClickListener = BaseAdapter.OnItemClickListener { _, data ->
            val pos = data
            val item = gridAdapter.items[pos]
            LogUtil.log(item.title)
            // The more-card tile is recognised only by its title string. It opens online feedback,
            // reports an event through EventReporter (both aliases name it) and shows a tip
            // instead of opening the camera.
            if (item.title == AppUtil.getContext().getString(R.string.common_more_card)) {
                CustomerServiceUtil.feedbackOnline(requireContext())
                StatUtil.onEvent("点击证件反馈", "")
                ToastUtil.show(R.string.feedback_tool_tip)
            } else {
                // Passes the tile's PictureMode and marks the home tab as the source. The
                // fragment's context must be an Activity here.
                CameraActivity.start(
                    context as Activity, item.mode, Mode.PictureFrom.HOME_TAB
                )
            }
        }

        return gridAdapter
    }

    /**
     * Assigned only on the first onResume, so reading it earlier throws.
     */
    lateinit var adapter: TabScanAdapter

    override fun initData() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Keeps the first binding, so later calls return the same root view.
        if (contentBinding == null) {
            contentBinding = FragmentContentViewBinding.inflate(inflater)
        }
        return contentBinding!!.root
    }

    override fun onResume() {
        super.onResume()

        // Runs the build only once. It hides the loading tip and adds the tab layout into
        // contentContainer.
        if (tabBinding == null) {
            tabBinding = TabScanFragmentBinding.bind(LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_scan_fragment, null, false))

            contentBinding!!.loadingTip.visibility = View.GONE
            contentBinding!!.contentContainer.addView(tabBinding!!.root)

            val homeViewModel = ViewModelProvider(this).get(HomeScanViewModel::class.java)
            adapter = TabScanAdapter(requireContext())
            // The order here is the on-screen order: banner, general grid, then a title before
            // each of the other two grids.
            val list = listOf<ToolItem>(
                BannerItem(),
                ToolGroupItem(buildGridAdapter(HomeScanViewModel.homeItems)),
                CardTitleItem(getString(R.string.common_student_and_teacher)),
                ToolGroupItem(buildGridAdapter(HomeScanViewModel.studentItems)),
                CardTitleItem(getString(R.string.common_certificate_scan)),
                ToolGroupItem(buildGridAdapter(HomeScanViewModel.idCardItems))
            )
            adapter.setData(list)

            tabBinding!!.rvPdfTool.layoutManager = LinearLayoutManager(requireContext())
            tabBinding!!.rvPdfTool.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
