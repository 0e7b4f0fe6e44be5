/*
 * Shows a list of file items from the collect cache kept by the global data manager, building its
 * content lazily inside a container that first shows a loading tip. onCreateView inflates that
 * container once and posts a delayed build. onResume also calls initViews, and whichever call
 * comes first does the work. initViews inflates the list layout into the container, attaches the
 * adapter, registers a list callback with the cache manager and then asks it to load. Each
 * delivered list is diffed into the adapter and toggles the empty-state tip, and onDestroy
 * detaches both callbacks again.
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
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabPdfCollectFragmentBinding
import com.cydafen.pdfscan.funclist.common.FileOperateHelper
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.cache.CollectDataCacheMgr
import com.cydafen.pdfscan.funclist.tabpdf.adapter.FileItemDataAdapter
import com.cydafen.pdfscan.funclist.tabpdf.adapter.FileItemDiffCallBack
import app.base.pdf.func.browser.data.cache.FileListCallback
import app.base.pdf.func.browser.callback.ItemClickCallback
import app.util.FileOpener
import app.base.common.util.RenameFileRequest
import app.log.AppLog

class PdfCollectFragment : BaseFragment() {

    private var rootBinding: FragmentContentViewBinding? = null
    private var viewBinding: TabPdfCollectFragmentBinding? = null

    private var adapter = FileItemDataAdapter()

    /**
     * The cache manager comes from GCoreWrapper rather than being created here, so it can outlive
     * this fragment; this is why onDestroy clears its listener.
     */
    private var cacheMgr: CollectDataCacheMgr =
        GCoreWrapper.get().dataManager.collectCache

    private val listener = object : FileListCallback {
        override fun onListUpdated(fileItemBeans: ArrayList<FileItemBean>, forceUpdate: Boolean) {
            // Compares the adapter's current items with the new list, with move detection turned
            // on, then dispatches the changes before storing the new list as the adapter's data.
            val diffResult = DiffUtil.calculateDiff(
                FileItemDiffCallBack(
                    adapter.dataList,
                    fileItemBeans
                ), true
            )
            diffResult.dispatchUpdatesTo(adapter)
            adapter.dataList = fileItemBeans

            adapter.notifyDataSetChanged()

            if (forceUpdate) {
                viewBinding!!.emptyContainer.visibility = View.GONE
            }

            // viewBinding is not null here because the listener is registered only after initViews
            // assigns it. An empty list shows the tip and any item hides it.
            viewBinding!!.emptyContainer.visibility = if (fileItemBeans.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    private val itemListener = object : ItemClickCallback {
        override fun onItemClick(bean: FileItemBean) {
            FileOpener.open(requireActivity(), bean)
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
        AppLog.logger.log("PdfCollectFragment", "onAttach")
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
        // inflated container, and the delayed build is posted only once per fragment instance.
        if (rootBinding == null) {
            rootBinding =
                FragmentContentViewBinding.inflate(inflater)

            // builds the list a moment later, unless the fragment is detached by then
            RenameFileRequest.scheduler.postDelayed(1000) {
                // initViews calls requireContext, which throws when the fragment has no context,
                // so the task returns early instead.
                if (context == null) {
                    return@postDelayed
                }
                initViews()
            }
        }

        AppLog.logger.log("PdfCollectFragment", "onCreateView")

        return rootBinding!!.rootView
    }

    /**
     * Nothing happens on refresh; the list changes only when the cache manager calls the listener.
     */
    override fun refresh() {
    }

    override fun onDestroy() {
        // Both callbacks are anonymous objects that capture this fragment. Clearing them keeps the
        // cache manager and the adapter from calling into a destroyed fragment.
        cacheMgr.listener = null
        adapter.itemCallback = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        AppLog.logger.log("PdfCollectFragment", "onDetach")
    }

    private fun initViews() {
        // This check makes repeated calls harmless: the delayed task and onResume both call
        // initViews, the first one builds the list, and later calls do nothing.
        if (viewBinding == null) {
            viewBinding =
                TabPdfCollectFragmentBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                )
            viewBinding?.emptyContainer?.setIcon(R.drawable.icon_empty_tip)
            viewBinding?.emptyContainer?.setTipRes(R.string.empty_collect_title)
            // The loading tip is hidden only at the point where the real content is added to the
            // container.
            rootBinding!!.loadingTip.visibility = View.GONE
            rootBinding!!.contentContainer.addView(viewBinding!!.root)

            viewBinding!!.fileListRecyclerview.adapter = adapter
            viewBinding!!.fileListRecyclerview.layoutManager = LinearLayoutManager(requireContext())

            AppLog.logger.log("PdfCollectFragment", "initFileData")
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
}
