/*
 * Shows one tab's document list, filtered by file suffix, with a multi-select mode and a bottom
 * panel to rename, delete or share the selected files. onCreateView inflates the outer shell once,
 * maps the tab name to a FileCategory and its suffix list, and posts a delayed initViews.
 * initViews, also reached from onResume, builds the inner content once, wires the observers and
 * registers with the category cache, which then pushes lists into applyFileData. Selection state
 * lives in the ViewModel: selectModeLiveData drives the bottom bar's visibility, and each
 * reassignment of selectItemList refreshes the panel. onPause and onResume record and restore the
 * cache's current category.
 */
package com.cydafen.pdfscan.funclist.tabpdf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.BaseFragment
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.FileCategory
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabPdfAllFragmentBinding
import com.cydafen.pdfscan.funclist.common.FileOperateHelper
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean
import com.cydafen.pdfscan.funclist.tabpdf.adapter.CategoryDataAdapter
import app.util.FileOpener
import app.util2.AnimationUtils2
import app.util2.TimeUtils
import app.base.common.util.RenameFileRequest
import app.main.pdf.config.DocSuffixConfig
import app.main.pdf.feature.browser.data.listener.CategoryDataChangeListener
import app.main.pdf.feature.browser.callback.CategoryClickListener
import app.main.pdf.feature.browser.callback.ItemClickCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import app.log.AppLog
import g.j.c.f
import java.io.File
import java.util.ArrayList

class PdfAllFragment : BaseFragment() {

    /**
     * Scoped to this fragment and built by the inner factory. Because it is lazy, it is first
     * created on first use, after the fragment is attached.
     */
    private val pdfAllFragViewModel: PdfAllFragViewModel by lazy {
        ViewModelProvider(
            this, PdfAllFragViewModuleFactory()
        ).get(PdfAllFragViewModel::class.java)
    }

    /**
     * Read from the "tabname" argument, or empty if that argument is absent. It selects the
     * FileCategory, matches page-selected events and fills the empty tip and log lines.
     */
    private val tabName: String by lazy {
        arguments?.getString("tabname") ?: ""
    }

    /**
     * bindingRoot is inflated once in onCreateView and returned again on later view creations.
     * viewBinding stays null until initViews inflates it, and that null check keeps initViews to a
     * single run.
     */
    private var bindingRoot: FragmentContentViewBinding? = null
    private var viewBinding: TabPdfAllFragmentBinding? = null

    private val categoryAdapter = CategoryDataAdapter()
    private lateinit var supportDocSuffixList: List<DocSuffix>
    private lateinit var fileCategory: FileCategory
    private val cacheMgr = GCoreWrapper.core().dataManager.categoryCache
    /**
     * The cache's category recorded in onPause. Empty means there is nothing to restore in
     * onResume.
     */
    private var lastTabName = ""
    private val categoryDataChangeListener = object : CategoryDataChangeListener {
        override fun onDataChanged(
            fileItemBeans: ArrayList<FileItemBean>,
            categoryBeans: ArrayList<SelectFileCategoryBean>
        ) {
            applyFileData(categoryBeans, fileItemBeans)
        }
    }

    /**
     * Switching is delegated to the cache rather than applied to the adapter here.
     */
    private val categoryClickListener = object : CategoryClickListener {
        override fun onCategoryClick(bean: SelectFileCategoryBean) {
            cacheMgr.switchCategory(bean.categoryType)
        }
    }

    private val fileItemListener = object : ItemClickCallback {
        override fun isSelected(bean: FileItemBean): Boolean {
            // The ViewModel's list must already hold a value, since `!!` throws on null.
            return pdfAllFragViewModel.selectItemList.value!!.contains(bean)
        }

        override fun onMoreClick(bean: FileItemBean, moreIconView: View) {
            FileOperateHelper.showPopMenu(requireContext(), bean, moreIconView, null)
        }

        override fun onFileOpen(bean: FileItemBean) {
            FileOpener.open(requireActivity(), bean)
        }

        override fun onFileClick(bean: FileItemBean) {
            FileOpener.open(requireActivity(), bean)
        }

        // `select` is the item's current state and the return value is its new state. For example,
        // select=true gives newSelect=false, so the item is removed and false is returned.
        // Reassigning the same list to value is what makes observers fire, because mutating it
        // alone notifies no one.
        override fun onItemSelected(select: Boolean, bean: FileItemBean): Boolean {
            val newSelect = !select
            pdfAllFragViewModel.selectItemList.value!!.let {
                if (newSelect) {
                    it.add(bean)
                } else {
                    it.remove(bean)
                }
                pdfAllFragViewModel.selectItemList.value = it
            }
            return newSelect
        }

        // Setting selectModeLiveData to true fades in the bottom bar through its observer, then
        // the pressed item becomes the first selection.
        override fun onItemLongPress(bean: FileItemBean, itemView: View) {
            pdfAllFragViewModel.selectModeLiveData.value = true
            categoryAdapter.enterSelectMode()
            categoryAdapter.selectItem(bean)
        }
    }

    /**
     * Requires bindingRoot, so it must run after onCreateView. The viewBinding null check makes
     * the body run once, whether the delayed post or onResume gets here first.
     */
    private fun initViews() {
        if (null == viewBinding) {

            viewBinding = TabPdfAllFragmentBinding.inflate(LayoutInflater.from(requireContext()))
            viewBinding?.emptyView?.setIcon(R.drawable.icon_empty_tip)
            viewBinding?.emptyView?.setTip(getString(R.string.tab_recent_empty_title, tabName))
            bindingRoot!!.loadingTip.visibility = View.GONE

            bindingRoot!!.contentContainer.addView(viewBinding!!.root)
            viewBinding!!.fileListRecyclerview.adapter = categoryAdapter
            viewBinding!!.fileListRecyclerview.layoutManager = LinearLayoutManager(requireContext())

            // When this tab is reported as the selected page, the bottom bar is shown or hidden to
            // match the adapter's select mode for this tab.
            f.createSettingKey("file_tab_page_selected", String::class.java).observe(
                this,
                Observer<String> {
                    if (it == tabName) toggleBottomBar(categoryAdapter.selectMode)
                }
            )
            pdfAllFragViewModel.selectModeLiveData.observe(this, Observer {
                toggleBottomBar(it)
            })
            pdfAllFragViewModel.selectItemList.observe(this, Observer {
                updateBottomPanel()
            })

            viewBinding!!.fileController.apply {
                tabpdfBottomPanelRename.setOnClickListener { onRenameSelectList() }
                tabpdfBottomPanelDelete.setOnClickListener { onDeleteAllSelectList() }
                tabpdfBottomPanelShare.setOnClickListener { onShareAllSelectList() }
                // Acts as a toggle: with everything already selected it clears the selection,
                // otherwise it selects every item.
                selectAllView.setOnClickListener {
                    if (categoryAdapter.isAllSelected) {
                        categoryAdapter.clearSelection()
                    } else {
                        categoryAdapter.selectAll()
                    }
                }
            }
            AppLog.d(PdfAllFragment::class.java.simpleName, "$tabName initFileData")
            // Registration comes after viewBinding is set because applyFileData ends in
            // updateBottomPanel, which dereferences viewBinding with `!!`.
            cacheMgr.addListener(categoryDataChangeListener)
            categoryAdapter.itemClickListener = fileItemListener
            categoryAdapter.categoryClickListener = categoryClickListener
        }

    }

    /**
     * Keeps only files whose fileSuffix equals an entry in supportDocSuffixList, then hands the
     * category rows and the filtered files to the adapter. For example, if the list holds only the
     * PDF suffix, a PDF and a Word file leave just the PDF. The empty view is shown when the
     * adapter reports zero items.
     */
    private fun applyFileData(
        categoryBean: ArrayList<SelectFileCategoryBean>, fileInfoBeanList: ArrayList<FileItemBean>
    ) {
        // Keep only files whose suffix this tab supports
        val docSuffixFiles = fileInfoBeanList.filter { info ->
            supportDocSuffixList.any { it == info.fileSuffix }
        }

        val fileList = docSuffixFiles as ArrayList<FileItemBean>
        categoryAdapter.setFileList(fileCategory, categoryBean, fileList)
        categoryAdapter.notifyDataSetChanged()

        if (categoryAdapter.itemCount <= 0) {
            viewBinding?.emptyView?.visibility = View.VISIBLE
        } else {
            viewBinding?.emptyView?.visibility = View.GONE
        }
        updateBottomPanel()
    }

    /**
     * Fades the panel over 300 ms and posts the new visibility on the
     * "file_tab_bottom_bar_permission_activitychange" bus channel so its subscribers can react.
     */
    private fun toggleBottomBar(isVisible: Boolean) {
        if (isVisible) {
            AnimationUtils2.fadeIn(
                viewBinding!!.fileController.root, 300
            )
            LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(true)
        } else {
            hideBottomBar()

        }
    }

    private fun hideBottomBar() {
        AnimationUtils2.fadeOut(
            viewBinding!!.fileController.root, 300
        )
        LiveEventBus.get<Boolean>("file_tab_bottom_bar_permission_activitychange").post(false)
    }


    /**
     * Unregisters from the cache and drops the adapter's callbacks, which both reference this
     * fragment.
     */
    override fun onDestroy() {
        cacheMgr.removeListener(categoryDataChangeListener)
        categoryAdapter.itemClickListener = null
        categoryAdapter.categoryClickListener = null
        super.onDestroy()
    }

    /**
     * The select-all label flips once every item is selected. Rename, share and delete are enabled
     * only with at least one selection. With 0 selected, all three are disabled and the count
     * shows 0.
     */
    private fun updateBottomPanel() {
        viewBinding!!.fileController.apply {
            selectAllView.setText(
                if (categoryAdapter.isAllSelected) R.string.tabfile_cancel_select_all
                else R.string.tabfile_select_all
            )

            val selectList = pdfAllFragViewModel.selectItemList.value!!
            val hasSelect = selectList.size > 0
            tabpdfBottomPanelRename.isEnabled = hasSelect
            tabpdfBottomPanelShare.isEnabled = hasSelect
            tabpdfBottomPanelDelete.isEnabled = hasSelect

            selectNumView.text = getString(R.string.tabpdf_select_num, selectList.size)
        }

    }

    /**
     * Only the first call sets up the fragment; later calls reuse bindingRoot. The 1000 ms post
     * skips initViews when the fragment has no context by then.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (null == bindingRoot) {
            bindingRoot = FragmentContentViewBinding.inflate(inflater)
            RenameFileRequest.postDelayed(1000L) {
                if (this.context == null) return@postDelayed
                initViews()
            }
            // Compares the tab name against localized strings, so any name that matches none of
            // them maps to Other.
            fileCategory =
                when (tabName) {
                    getString(R.string.common_all) -> FileCategory.ALL
                    getString(R.string.pdf) -> FileCategory.PDF
                    getString(R.string.word) -> FileCategory.Word
                    getString(R.string.excel) -> FileCategory.Excel
                    getString(R.string.ppt) -> FileCategory.Ppt
                    getString(R.string.txt) -> FileCategory.Txt
                    getString(R.string.epub) -> FileCategory.Epub
                    getString(R.string.html) -> FileCategory.HTML
                    else -> FileCategory.Other
                }
            // Falls back to the ALL suffix list when the map has no entry for the chosen category.
            supportDocSuffixList = (DocSuffixConfig.suffixMap[fileCategory]
                ?: DocSuffixConfig.suffixMap[FileCategory.ALL]) as List<DocSuffix>
            categoryAdapter.fileCategory = fileCategory
        }
        AppLog.d(PdfAllFragment::class.java.simpleName, "$tabName onCreateView")
        return bindingRoot!!.rootView
    }

    /**
     * Once the helper's callback runs, the same list is cleared and reassigned, so the panel
     * observer disables the buttons and resets the count.
     */
    private fun onDeleteAllSelectList() {
        val list = pdfAllFragViewModel.selectItemList.value!!
        FileOperateHelper.deleteFileList(requireContext(), list) {
            categoryAdapter.notifyDataSetChanged()
            list.clear()
            pdfAllFragViewModel.selectItemList.value = list
        }
    }

    /**
     * Exactly one selection opens a single rename dialog, two or more use the batch rename, and an
     * empty list does nothing.
     */
    private fun onRenameSelectList() {
        val list = pdfAllFragViewModel.selectItemList.value!!
        if (list.size == 1) {
            FileOperateHelper.showRenameDialog(
                requireContext(),
                list[0]
            ) {
                categoryAdapter.notifyDataSetChanged()
            }
        } else if (list.size > 1) {
            FileOperateHelper.renameFileList(requireContext(), list) {
                categoryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * One selected file is shared directly. Otherwise the files are zipped inside
     * RenameFileRequest.runAsync while a loading dialog shows. The dialog is then dismissed and
     * the zip shared inside RenameFileRequest.post.
     */
    private fun onShareAllSelectList() {
        val baseActivity: BaseActivity = requireActivity() as BaseActivity
        val list = pdfAllFragViewModel.selectItemList.value!!
        if (list.size == 1) {
            GCoreWrapper.core().shareWrapper.shareFile(baseActivity, list[0].filePath, 0)
        } else {
            baseActivity.showLoading(R.string.common_zip_file)
            RenameFileRequest.runAsync {
                val fileList = list.map { File(it.filePath) }
                // The zip is named after the current clock time and placed in the cache temp
                // directory.
                val zipFilePath =
                    DirsDefine.cacheTempDirPath + File.separator + TimeUtils.clock.format(
                        "yyyy-MM-dd-hh-mm-ss"
                    ) + ".zip"
                val zipFile = File(zipFilePath)
                zipFile.createNewFile()
                f.zipFiles(fileList, zipFile)
                RenameFileRequest.post {
                    baseActivity.dismissLoading()
                    GCoreWrapper.core().shareWrapper.shareFile(baseActivity, zipFilePath, 0)
                }
            }
        }
    }

    /**
     * Ignores modelClass and always returns a new PdfAllFragViewModel.
     */
    inner class PdfAllFragViewModuleFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST") return PdfAllFragViewModel() as T
        }
    }

    override fun onPause() {
        super.onPause()
        lastTabName = cacheMgr.currentCategory
    }

    /**
     * initViews is a no-op after its first run. If the cache's current category differs from the
     * one recorded at pause, it is switched back.
     */
    override fun onResume() {
        super.onResume()
        initViews()
        if (viewBinding != null && lastTabName.isNotEmpty() && lastTabName != cacheMgr.currentCategory) {
            cacheMgr.switchCategory(lastTabName)
        }
    }

    override fun initData() {

    }

    /**
     * In select mode, back leaves the mode, clears the selection, hides the bar through
     * selectModeLiveData and consumes the event. Otherwise the cache decides.
     */
    override fun onBackPressed(): Boolean {
        if (categoryAdapter.selectMode) {
            categoryAdapter.exitSelectMode()
            categoryAdapter.clearSelection()
            categoryAdapter.notifyDataSetChanged()
            pdfAllFragViewModel.selectModeLiveData.value = false
            return true
        }
        return cacheMgr.handleBack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLog.d(PdfAllFragment::class.java.simpleName, "$tabName onAttach")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        AppLog.d(PdfAllFragment::class.java.simpleName, "$tabName onDetach")
    }

}
