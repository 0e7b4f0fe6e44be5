/*
 * Shows the recent-files list from the shared recent cache, keeping only the file types that
 * convertType allows. onCreateView inflates a container once and posts a delayed build, onResume
 * builds directly, and initViews runs its body only the first time. Once the list is built, the
 * cache manager gets a listener and is told to load. Every list it delivers passes through
 * updateList, which filters by suffix, diffs the result into the adapter and shows the empty tip
 * when nothing is left. Item clicks open files or show a popup menu, and opening through a click
 * also reports an event.
 */
package com.cydafen.pdfscan.funclist.tabpdf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.health666.converter.R
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabPdfRecentFragmentBinding
import com.cydafen.pdfscan.funclist.common.FileOperateHelper
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache.RecentDataCacheMgr
import com.cydafen.pdfscan.funclist.tabpdf.adapter.FileItemDiffCallBack
import com.cydafen.pdfscan.funclist.tabpdf.adapter.FileItemDataAdapter
import app.base.pdf.func.browser.data.cache.FileListCallback
import app.base.pdf.func.browser.callback.ItemClickCallback
import app.util.FileOpener
import app.docutil.DocTypeUtils
import app.agreement.FileSizeFormatter
import app.stats.EventReporter as ActionReporter
import app.base.common.util.RenameFileRequest
import app.log.AppLog

class PdfRecentFragment : BaseFragment() {

    private var rootBinding: FragmentContentViewBinding? = null
    private var viewBinding: TabPdfRecentFragmentBinding? = null

    private var adapter = FileItemDataAdapter()

    /**
     * The cache manager is obtained from GCoreWrapper rather than created here, so it can outlive
     * this fragment; onDestroy clears its listener for that reason.
     */
    private var cacheMgr: RecentDataCacheMgr =
        GCoreWrapper.get().dataManager.recentCache
    /**
     * convertType is read on every update, so a new value takes effect only from the next list the
     * cache delivers.
     */
    var convertType: ConvertType = ConvertType.ALL_FILE_OPERATE

    private val listener = object : FileListCallback {
        override fun onListUpdated(fileItemBeans: ArrayList<FileItemBean>, forceUpdate: Boolean) {
            updateList(fileItemBeans, forceUpdate)
        }
    }

    private val itemListener = object : ItemClickCallback {
        override fun onItemClick(bean: FileItemBean) {
            FileOpener.open(requireActivity(), bean)

            // The event is reported after the file is opened, tagged with this tab's name, the
            // file size formatted for display, and the file name.
            ActionReporter.reportFileOpen(
                "TabRecent",
                FileSizeFormatter.format(bean.fileLength),
                bean.fileName
            )
        }

        override fun onMoreIconClick(bean: FileItemBean, moreIconView: View) {
            FileOperateHelper.showPopMenu(
                requireContext(), bean, moreIconView,
                null
            )
        }

        override fun onItemMoreClick(bean: FileItemBean, itemView: View) {
            // Anchors the menu on the item's more_icon child. The !! throws if the item layout has
            // no view with that id.
            FileOperateHelper.showPopMenu(
                requireContext(), bean,
                itemView.findViewById<View>(R.id.more_icon)!!,
                null
            )
        }

        override fun onItemOpen(bean: FileItemBean) {
            FileOpener.open(requireActivity(), bean)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLog.logger.log("PdfRecentFragment", "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootBinding survives when the view is recreated, so a returning view reuses the same
        // container, and the delayed build is posted only once per instance.
        if (rootBinding == null) {
            rootBinding =
                FragmentContentViewBinding.inflate(inflater)

            // builds the list a moment later, unless the fragment is detached by then
            RenameFileRequest.scheduler.postDelayed(1000) {
                // initViews calls requireContext, which throws without a context, so the task
                // returns early instead.
                if (context == null) {
                    return@postDelayed
                }
                initViews()
            }
        }

        AppLog.logger.log("PdfRecentFragment", "onCreateView")

        return rootBinding!!.rootView
    }

    /**
     * Nothing happens on refresh; the list changes only when the cache manager calls the listener.
     */
    override fun refresh() {
    }

    override fun onDestroy() {
        // Both callbacks capture this fragment. Clearing them stops the cache manager and the
        // adapter from calling into it after it is destroyed.
        cacheMgr.listener = null
        adapter.itemCallback = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        AppLog.logger.log("PdfRecentFragment", "onDetach")
    }

    private fun initViews() {
        // The delayed task and onResume both call initViews; only the first call builds the list,
        // and later calls find viewBinding set and do nothing.
        if (viewBinding == null) {
            viewBinding =
                TabPdfRecentFragmentBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                )
            viewBinding?.emptyContainer?.setIcon(R.drawable.icon_empty_tip)
            viewBinding?.emptyContainer?.setTipRes(R.string.tab_recent_empty_title1)
            // The loading tip is hidden only at the point where the real content is added.
            rootBinding!!.loadingTip.visibility = View.GONE
            rootBinding!!.contentContainer.addView(viewBinding!!.root)

            viewBinding!!.fileListRecyclerview.adapter = adapter
            viewBinding!!.fileListRecyclerview.layoutManager = LinearLayoutManager(requireContext())

            AppLog.logger.log("PdfRecentFragment", "initFileData")
            // The listener is set before load() is called, so an update raised during loading
            // already reaches it.
            cacheMgr.listener = listener
            cacheMgr.load()

            adapter.itemCallback = itemListener
        }
    }

    override fun onResume() {
        super.onResume()
        initViews()
    }

    /**
     * Filtering happens before diffing, so the adapter only ever holds matching items. For
     * example, if the cache sends 5 items and 2 have suffixes allowed for convertType, the diff
     * runs against a 2-item list and the empty tip stays hidden.
     */
    private fun updateList(list: ArrayList<FileItemBean>, forceUpdate: Boolean) {
        // filter
        val newlist = ArrayList<FileItemBean>()
        list.forEach {
            if (DocTypeUtils.isSourceSuffix(
                    convertType,
                    it.fileSuffix
                )
            ) {
                newlist.add(it)
            }
        }

        // Compares the adapter's current items with the filtered list, with move detection turned
        // on, and dispatches the changes before storing the filtered list as the adapter's data.
        val diffResult = DiffUtil.calculateDiff(
            FileItemDiffCallBack(
                adapter.dataList,
                newlist
            ), true
        )
        diffResult.dispatchUpdatesTo(adapter)
        adapter.dataList = newlist

        adapter.notifyDataSetChanged()

        if (forceUpdate) {
            viewBinding!!.emptyContainer.visibility = View.GONE
        }

        // The tip follows the filtered list, so it appears when no item matches even though the
        // list from the cache is not empty.
        viewBinding!!.emptyContainer.visibility = if (newlist.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
