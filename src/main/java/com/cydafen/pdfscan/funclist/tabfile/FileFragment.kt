/*
 * Shows a browsable list of files and folders, with a multi-select mode, a bottom panel (check
 * all, rename, move, delete) and a per-item popup menu. Views are built lazily: onCreateView only
 * inflates a root container, and setupViews later inflates the tab layout into it, creates the
 * view model, adapter and FileController, and wires the LiveData observers. Each file action is
 * passed to FileController, and results come back through callbacks or the observers. A move runs
 * in two steps: moveItems fills checkedItems and opens the folder picker with request code 100,
 * and onActivityResult uses that list when the picker returns. Returning from the editor with
 * request code 101 refreshes the list.
 */
package com.cydafen.pdfscan.funclist.tabfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.BaseFragment
import com.cydafen.commonlib.permissions.PermissionEntrance
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.common.AppDlgHelper
import com.cydafen.pdfscan.databinding.FragmentContentViewBinding
import com.cydafen.pdfscan.databinding.TabFileFragmentBinding
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter
import com.cydafen.pdfscan.funclist.tabfile.controller.FileController
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.FileTabViewModel
import app.core.common.ToastUtil
import app.ui.popup.PopupMenu
import app.core.scan.main.filetab.FileListObserver
import app.core.scan.main.filetab.RefreshListener
import app.core.scan.main.filetab.StatesObserver
import app.core.scan.main.filetab.TitleObserver
import app.core.feature.module.tabfile.explorer.FileExplorerItem
import app.stats.EventReporter as Analytics
import java.io.File
import unnamed.PanelClickListener

/**
 * 描述
 * 1、显示文件列表；
 * 2、切换列表为多选状态
 *     1) 全选事件
 *     2) 选中文件数变换事件
 * 3、管理当前显示的文件夹路径；
 *     1) 路径修改事件
 */
class FileFragment : BaseFragment() {
    /**
     * Stays null until setupViews runs, so isBindingReady uses it as the flag that the views,
     * controller and view model exist.
     */
    var binding: TabFileFragmentBinding? = null
    /**
     * Holds the container layout that receives the tab layout and shows a loading tip until
     * setupViews hides it.
     */
    private var bindingRoot: FragmentContentViewBinding? = null
    var renameCallback: ((String) -> Unit)? = null

    lateinit var adapter: FileSortedListViewAdapter
    lateinit var fileController: FileController
    private lateinit var viewModel: FileTabViewModel

    /**
     * Items waiting for a move, shared between moveItems, which fills the list before launching
     * the picker, and onActivityResult, which moves them and then clears the list.
     */
    private val checkedItems = ArrayList<FileExplorerItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated only once, so later onCreateView calls return the same view with
        // the tab layout already inside it.
        if (bindingRoot == null) {
            bindingRoot = FragmentContentViewBinding.inflate(inflater)
        }
        return bindingRoot!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The first resume builds the views, and setupViews then loads the root folder itself; later
     * resumes refresh quietly without the swipe spinner.
     */
    override fun onResume() {
        super.onResume()
        if (!isBindingReady()) {
            setupViews()
        } else {
            refreshList(false)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * A result can arrive before any resume has built the views, and fileController is lateinit,
     * so the views must exist before either branch below uses it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isBindingReady()) {
            setupViews()
        }
        when(requestCode) {
            100 -> {
                // The move happens only when the picker returns result code 100 with data; if the
                // target id is missing, the method returns and checkedItems keeps its contents.
                if (resultCode == 100 && data != null) {
                    val targetDirId =
                        data.getStringExtra("result_extra_target_dir_id") ?: return
                    //移动选中文件到目标文件夹
                    fileController.moveFile(targetDirId, checkedItems)
                    checkedItems.clear()
                }
            }
            // 101 is the request code openFile passes when it starts the editor.
            101 -> {
                refreshList(false)
            }
        }
    }

    fun isBindingReady(): Boolean {
        return binding != null
    }

    fun setupViews() {
        // Inflated with the fragment's context and attached by hand into the root container's
        // contentContainer.
        binding = TabFileFragmentBinding.inflate(LayoutInflater.from(context))

        bindingRoot!!.loadingTip.visibility = View.GONE
        bindingRoot!!.contentContainer.addView(binding!!.root)

        // Scoped to this fragment; the factory ignores modelClass and always builds a
        // FileTabViewModel.
        val viewModelProvider = ViewModelProvider(this, ViewModuleFactory())
        viewModel = viewModelProvider[FileTabViewModel::class.java]

        val itemEventListener = object : FileSortedListViewAdapter.FileSortedItemListener {
            override fun onItemClick(position: Int) {
                onFileItemClick(position)
            }

            // A long press outside multi-select mode switches the mode through updateItemsMode,
            // then treats the press as a click so the pressed item is handled in the new mode.
            override fun onItemLongClick(position: Int) {
                // 在多选状态不做响应
                if (!viewModel.getStateOrDefault("key_item_checkbox")) {
                    fileController.updateItemsMode()
                    onFileItemClick(position)
                }
            }

            override fun onItemTouch(position: Int, moreIconView: View) {
                showItemMoreMenu(position, moreIconView)
            }

            override fun onCreateFolderClick() {
                this@FileFragment.onCreateNewDirClick()
            }
        }
        adapter = FileSortedListViewAdapter(itemEventListener)
        // The controller shares the view model and adapter, and it must exist before the observers
        // and panel listeners below can call into it.
        fileController = FileController(viewModel, adapter)
        binding!!.tabfileRecyclerviewFileList.adapter = adapter
        bindRefreshAction()
        //刷新视图
        viewModel.fileListData.observe(this, FileListObserver(this))
        //切换显示状态
        viewModel.statesData.observe(this, StatesObserver(this))
        //底边栏
        val bottomPanel = binding!!.fileController
        // The index passed to each PanelClickListener tells it which bottom-panel button was
        // pressed.
        bottomPanel.btnCheckAll.setOnClickListener(PanelClickListener(0, this))
        bottomPanel.btnRename.setOnClickListener(PanelClickListener(1, this))
        bottomPanel.btnMove.setOnClickListener(PanelClickListener(2, this))
        bottomPanel.btnDelete.setOnClickListener(PanelClickListener(3, this))
        //标题显示控制
        viewModel.titleData.observe(this, TitleObserver(this))
        //初始化根目录
        fileController.refresh(null)
    }

    private fun bindRefreshAction() {
        binding!!.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        //上拉加载更多回调
        binding!!.tabfileRecyclerviewFileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // More items load when scrolling ends with the last item fully visible, e.g. with 20
            // items, a last fully visible position of 19 triggers loadMore(null). The cast
            // requires a LinearLayoutManager.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manage = recyclerView.layoutManager
                val lastCompletelyVisibleItemPosition = (manage as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val itemCount = adapter.itemCount
                if (lastCompletelyVisibleItemPosition == itemCount - 1) { //判断是否滑到底部
                    fileController.loadMore(null)
                }
            }
        })
    }

    /**
     * An index of -1 moves the controller's selected items; any other index moves only the adapter
     * item at that position. Nothing happens when no ids are found. The ids go to the picker as
     * exclusions so the files being moved are not offered as targets.
     */
    fun moveItems(fileIdxToMove: Int = -1) {
        checkedItems.clear()
        //获取选中的items
        if (fileIdxToMove == -1) {
            checkedItems.addAll(fileController.getSelectedItems())
        } else {
            adapter.getItem(fileIdxToMove)?.let {
                checkedItems.add(it)
            }
        }
        val checkedFileIdList = checkedItems.map { it.entry.file.fileId }
        if (checkedFileIdList.isEmpty()) {
            return
        }
        //获取当前所处文件夹，打开文件选择界面，需要过滤掉当前正在移动的文件
        val context = this.activity ?: return
        val destIntent = Intent(context, FileExplorerActivity::class.java)
        val excludeFileIds = ArrayList<String>().apply { addAll(checkedFileIdList) }
        destIntent.putStringArrayListExtra(
            "request_extra_exclude_files",
            excludeFileIds
        )
        startActivityForResult(
            destIntent,
            100
        )
    }

    /**
     * An index of -1 renames the first item the adapter reports as selected. The dialog is
     * prefilled with the display name, or with an empty string when that name is null.
     */
    fun requestRename(fileIdxToRename: Int = -1) {
        val fileToRename = if (fileIdxToRename == -1) adapter.getSelectedItems()
            .firstOrNull() else adapter.getItem(fileIdxToRename)
        fileToRename?.let { it1 ->
            AppDlgHelper.showGeneralInputDialog(
                requireContext(),
                R.string.tabfile_rename_file,
                it1.entry.file.displayName ?: ""
            ) {
                rename(it, it1)
            }
        }
    }

    /**
     * The input is trimmed first, e.g. "  a " becomes "a". Null or blank input only shows a toast,
     * and the controller's result code is shown through onCreateDirResult.
     */
    private fun rename(text: String?, it1: FileExplorerItem) {
        val shortName = text?.trim() ?: ""
        if (shortName.isEmpty()) {
            ToastUtil.show(R.string.common_fold_name_would_not_empty)
        } else {
            fileController.rename(
                shortName,
                it1,
                this::onCreateDirResult
            )
        }
    }

    /**
     * The controller decides what a click does; its callback opens the editor only when it hands
     * back a non-null ArchiveResponse.
     */
    fun onFileItemClick(position: Int) {
        fileController.click(position) {
            it?.let {
                openFile(it)
            }
        }
    }

    /**
     * The editor starts only from the storage-permission callback, using request code 101 so that
     * its return refreshes the list.
     */
    private fun openFile(it: ArchiveResponse) {
        val context = requireActivity()
        PermissionEntrance.checkStoragePermission(context) {
            MultiEditActivity.startActivityForResult(context, this, it, 101)
        }
    }

    private fun onCreateNewDirClick() {
        context?.let {
            AppDlgHelper.showGeneralInputDialog(it, R.string.tabfile_new_dir, null) {
                val shortName = it?.trim() ?: ""
                if (shortName.isEmpty()) {
                    ToastUtil.show(R.string.common_fold_name_would_not_empty)
                } else {
                    fileController.createDir(shortName, this::onCreateDirResult)
                }
            }
        }
    }

    /**
     * Maps the controller's codes -1 to -4 to error messages, e.g. -2 gives err_invalid_name;
     * every other code, including success, shows nothing.
     */
    private fun onCreateDirResult(result: Int) {
        var strId = -1
        when(result) {
            -1 -> {
                strId = R.string.err_file_exists
            }
            -2 -> {
                strId = R.string.err_invalid_name
            }
            -3 -> {
                strId = R.string.err_internal_err
            }
            -4 -> {
                strId = R.string.err_invalid_type
            }
        }
        if (strId != -1) {
            ToastUtil.show(strId)
        }
    }

    /**
     * Loads the item's contents, and for each entry prefers the shape's editPath when a shape
     * exists and a file is present at that path, otherwise using info.path. The order of the
     * images matches fileInfoList. The method does nothing when the item has no file or the
     * response or its list is null.
     */
    private fun pdfPreview(position: Int) {
        val item = adapter.getItem(position)
        if (item?.entry?.file != null) {
            fileController.loadFiles(item.entry.file) { response ->
                if (response?.fileInfoList == null) {
                    return@loadFiles
                }
                val images = ArrayList<String>()
                response.fileInfoList.map { info ->
                    images.add(
                        if (info.shape != null && File(info.shape.editPath).exists()) {
                            info.shape.editPath
                        } else info.path
                    )
                }
                PDFActivity.openImages(requireActivity(), images)
            }
        }
    }

    /**
     * The PDF preview entry appears only when the item's hint is non-empty. The menu is anchored
     * to the row's more icon, shifted 15dp to the left.
     */
    private fun showItemMoreMenu(position: Int, view: View) {
        val offsetX = -DensityUtil.dp2px(15f)
        val menu = PopupMenu().apply {
            widthDp = 120
            val item = adapter.getItem(position)
            if (!item?.entry?.hint.isNullOrEmpty()) {
                addItem(R.string.pdf_preview) {
                    pdfPreview(position)
                    Analytics.eventWithExtra("文件Tab", "PDF预览")
                }
            }
            addItem(R.string.common_edit_multi) {
                fileController.updateItemsMode()
                Analytics.eventWithExtra("文件Tab", "批量编辑")
            }
            addItem(R.string.common_share) {
                // The cast requires the host activity to be a BaseActivity; the loading dialog is
                // dismissed in the share callback.
                val loadingDlg = (requireActivity() as BaseActivity).showLoading()
                fileController.share(requireContext(), item) {
                    loadingDlg?.dismiss()
                }
            }
            addItem(R.string.common_rename) {
                requestRename(position)
                Analytics.eventWithExtra("文件Tab", "重命名")
            }
            addItem(R.string.tabfile_move) {
                moveItems(position)
                Analytics.eventWithExtra("文件Tab", "移动")
            }
            addItem(R.string.common_delete) {
                delete(position)
                Analytics.eventWithExtra("文件Tab", "删除")
            }
        }
        menu.showAtAnchor(view, offsetX)
    }

    /** The title bar's more menu on this page: new folder, select files. */
    fun showMenuMore(view: View) {
        PopupMenu().apply {
            widthDp = 120
            addItem(R.string.tabfile_new_dir) { onCreateNewDirClick() }
            // Before the views exist, this entry does nothing, because fileController is not yet
            // initialized.
            addItem(R.string.common_edit_multi) { if (isBindingReady()) fileController.updateItemsMode() }
        }.showAtAnchor(view, -DensityUtil.dp2px(15f))
    }

    /**
     * The swipe spinner is touched only when the flag is true; onResume and the editor's return
     * pass false to refresh without it.
     */
    fun refreshList(isNeedShowRefreshUI: Boolean = true) {
        if (isNeedShowRefreshUI) binding?.swipeRefresh?.isRefreshing = true
        fileController.refresh {
            if (isNeedShowRefreshUI) binding?.swipeRefresh?.isRefreshing = false
        }
    }

    override fun onError() {}

    /**
     * Before the views exist, this returns true without asking the controller.
     */
    override fun onBackPressed(): Boolean {
        if (!isBindingReady()) {
            return true
        }
        return fileController.handleOnBackPressed()
    }

    /**
     * The controller's delete runs only after the user confirms, and it receives the position
     * unchanged, including the default of -1.
     */
    fun delete(position: Int = -1) {
        AppDlgHelper.showDelConfirmDialog(requireContext()) { confirm ->
            if (confirm) {
                fileController.delete(position)
            }
        }
    }

    inner class ViewModuleFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FileTabViewModel() as T
        }
    }
}
