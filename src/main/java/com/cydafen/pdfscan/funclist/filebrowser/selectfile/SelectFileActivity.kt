/*
 * Lists the shared category cache's documents for one tool, filtered by the suffixes that tool
 * accepts and by the search text, and hands the chosen paths to a callback held in the companion.
 * The cache only signals that data changed. show() then rebuilds the rows from the cache's maps
 * using this screen's own category, which is kept apart from the cache's currentCategory. In a
 * merge, files are checked into the view model's list; in any other mode a tap returns one path,
 * and every way out clears the callback.
 */
package com.cydafen.pdfscan.funclist.filebrowser.selectfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.docutil.DocTypeUtils
import app.main.pdf.feature.browser.callback.CategoryClickListener
import app.main.pdf.feature.browser.callback.ItemClickCallback
import app.main.pdf.feature.browser.data.listener.CategoryDataChangeListener
import app.ui.popup.PopupMenu
import app.util.FileOpener
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.FileCategory
import com.cydafen.pdfscan.databinding.FilebrowserSelectFileActivityBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean
import com.cydafen.pdfscan.funclist.filebrowser.sdcard.ActivitySDCardBrowser
import com.cydafen.pdfscan.funclist.tabpdf.adapter.CategoryDataAdapter
import com.health666.converter.R
import unnamed.SelectFileClickListener

/**
 * The picker the tools open: the device's documents a tool takes (by convertType), by category, with
 * search; a tap hands the file back. For a merge, files are checked and confirm hands them back.
 */
class SelectFileActivity : BaseActivity() {
    lateinit var viewBinding: FilebrowserSelectFileActivityBinding
    /**
     * Held by ViewModelProvider, so the checked merge list outlives a configuration change of the
     * activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SelectFileVM::class.java) }
    private val adapter = CategoryDataAdapter()
    private var convertType = ConvertType.NONE
    private var category = ""
    private val cache get() = GCoreWrapper.instance.dataManager.categoryCache
    /**
     * The lists passed in are ignored; show() reads the cache again using this screen's category
     * and filters.
     */
    private val dataListener = object : CategoryDataChangeListener {
        override fun onDataChanged(fileItemBeans: ArrayList<FileItemBean>, categoryBeans: ArrayList<SelectFileCategoryBean>) = show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the type is NONE.
        convertType = intent.getSerializableExtra(EXTRA_CONVERT_TYPE) as ConvertType? ?: ConvertType.NONE
        viewBinding = FilebrowserSelectFileActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.setViewModel(viewModel)
        viewBinding.titleBar.setTitle(R.string.common_all_file).setBackIcon(View.OnClickListener { onBackPressed() })
        viewBinding.moreIcon.setOnClickListener(SelectFileClickListener(0, this))
        viewBinding.searchIcon.setOnClickListener(SelectFileClickListener(1, this))
        viewBinding.searchExitIcon.setOnClickListener(SelectFileClickListener(2, this))
        viewBinding.clearSearchButton.setOnClickListener(SelectFileClickListener(3, this))
        // Every text change filters the list again, including the clear that closeSearch does.
        viewBinding.searchEdit.doAfterTextChanged { show() }
        viewBinding.fileListRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.fileListRecycler.adapter = adapter
        val merge = convertType == ConvertType.PDF_MERGE
        viewBinding.mergeRootLayout.visibility = if (merge) View.VISIBLE else View.GONE
        // Confirm returns the checked paths in the order they were checked, with the starting file
        // first.
        viewBinding.confirmButton.setOnClickListener { done(viewModel.fileList.map { it.filePath }) }
        intent.getStringExtra(EXTRA_FILE_PATH)?.let { viewModel.fileList.add(GCoreWrapper.instance.dataManager.bean(it)) }
        if (merge) adapter.enterSelectMode()
        adapter.itemClickListener = object : ItemClickCallback {
            override fun isSelected(bean: FileItemBean) = viewModel.fileList.contains(bean)
            override fun onMoreClick(bean: FileItemBean, moreIconView: View) = FileOpener.open(this@SelectFileActivity, bean)
            override fun onFileOpen(bean: FileItemBean) = FileOpener.open(this@SelectFileActivity, bean)
            override fun onFileClick(bean: FileItemBean) = done(listOf(bean.filePath))
            // select is the row's current state. A checked row is removed and an unchecked one is
            // added, and the return value is the row's new state, so select true gives false.
            override fun onItemSelected(select: Boolean, bean: FileItemBean): Boolean {
                if (select) viewModel.fileList.remove(bean) else viewModel.fileList.add(bean)
                return !select
            }
            override fun onItemLongPress(bean: FileItemBean, itemView: View) {}
        }
        adapter.categoryClickListener = object : CategoryClickListener {
            override fun onCategoryClick(bean: SelectFileCategoryBean) {
                // Only this screen's category changes; the cache's currentCategory stays as it is.
                category = bean.categoryType
                show()
            }
        }
        // addListener calls back at once, so show() runs here. The adapter, its callbacks and the
        // views must already be set up.
        cache.addListener(dataListener)
    }

    override fun onDestroy() {
        cache.removeListener(dataListener)
        super.onDestroy()
    }

    /** The documents of the open category that the tool takes and whose name holds the search text. */
    private fun show() {
        val text = viewBinding.searchEdit.text.toString()
        val files = (if (category == "star") cache.favorites else cache.categoryMap[category] ?: emptyList())
            .filter { DocTypeUtils.isSourceSuffix(convertType, it.fileSuffix) && it.fileFullName.contains(text, true) }
        // Category rows appear only at the top level with no search text, and they use the beans
        // the cache built most recently.
        val categories = if (category.isEmpty() && text.isEmpty()) cache.categoryBeans else emptyList()
        adapter.setFileList(FileCategory.ALL, categories, files)
        adapter.notifyDataSetChanged()
        // itemCount also counts category rows, so the empty view shows only when there are no
        // files and no categories.
        viewBinding.emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun done(paths: List<String>) {
        // The callback is cleared after one call, so it runs at most once and is not held after
        // this screen closes.
        onSelectOvers?.invoke(ArrayList(paths))
        onSelectOvers = null
        finish()
    }

    fun openSearch() {
        viewBinding.searchLayout.visibility = View.VISIBLE
        viewBinding.searchEdit.requestFocus()
    }

    fun closeSearch() {
        viewBinding.searchLayout.visibility = View.GONE
        viewBinding.searchEdit.text.clear()
    }

    /** More: browse the whole device storage for a file the tool takes. */
    fun showMenu(view: View) {
        PopupMenu().apply {
            widthDp = 120
            addItem(R.string.common_all_file) {
                // A file picked in the full browser goes through done, so it reaches this picker's
                // callback and closes this picker too.
                ActivitySDCardBrowser.startActivity(this@SelectFileActivity, convertType) { done(listOf(it.filePath)) }
            }
        }.showAtAnchor(view, -DensityUtil.dp2px(15f))
    }

    override fun onBackPressed() {
        // Back first closes the search, then leaves a category. Only at the top level does it
        // close the picker, and it drops the callback so the caller gets nothing.
        when {
            viewBinding.searchLayout.visibility == View.VISIBLE -> closeSearch()
            category.isNotEmpty() -> {
                category = ""
                show()
            }
            else -> {
                onSelectOvers = null
                super.onBackPressed()
            }
        }
    }

    companion object {
        private const val EXTRA_CONVERT_TYPE = "extra_convert_type"
        private const val EXTRA_FILE_PATH = "extra_file_path"
        /** Shared by every picker; a second launch replaces the first one's callback. */
        private var onSelectOvers: ((ArrayList<String>) -> Unit)? = null

        /** Opens the picker for convertType; filePath starts a merge's list. onSelectOvers gets the chosen paths. */
        fun startActivity(activity: Activity, convertType: ConvertType, filePath: String? = null, onSelectOvers: (ArrayList<String>) -> Unit) {
            // The callback must be stored before the launch, because done reads this shared field.
            this.onSelectOvers = onSelectOvers
            activity.startActivity(Intent(activity, SelectFileActivity::class.java)
                .putExtra(EXTRA_CONVERT_TYPE, convertType).putExtra(EXTRA_FILE_PATH, filePath))
        }
    }
}
