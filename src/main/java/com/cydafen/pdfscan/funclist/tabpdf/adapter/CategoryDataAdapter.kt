/*
 * Lists a page's category rows first and its files after them in one RecyclerView, with two view
 * types and two item layouts. The adapter keeps no selection of its own: every check state comes
 * from itemClickListener.isSelected. Every change goes through onItemSelected with the item's
 * current state, and its return value is the new check. setFileList only fills the lists,
 * enterSelectMode and exitSelectMode flip the flag and rebind everything, and the bind step reads
 * the flag and the listener to shape each file row.
 */
package com.cydafen.pdfscan.funclist.tabpdf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.docutil.DocTypeUtils
import app.main.pdf.feature.browser.callback.CategoryClickListener
import app.main.pdf.feature.browser.callback.ItemClickCallback
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.common.FileCategory
import com.cydafen.pdfscan.databinding.FilebrowserSelectCategoryItemBinding
import com.cydafen.pdfscan.databinding.FilebrowserSelectFileItemBinding
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileCategoryVM
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM
import com.health666.converter.R

/**
 * A Documents-tab page (and the tools' picker): the category rows, then the files. In select mode
 * a tap checks a file; which files are selected is kept by itemClickListener.
 */
class CategoryDataAdapter : RecyclerView.Adapter<CategoryDataAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var fileCategory = FileCategory.ALL
    var itemClickListener: ItemClickCallback? = null
    var categoryClickListener: CategoryClickListener? = null
    var selectMode = false
        private set
    private val categories = ArrayList<SelectFileCategoryBean>()
    private val files = ArrayList<FileItemBean>()

    /**
     * False for an empty file list, and also while no listener is set, since a null answer never
     * counts as selected.
     */
    val isAllSelected get() = files.isNotEmpty() && files.all { itemClickListener?.isSelected(it) == true }

    /**
     * Replaces both lists without notifying the RecyclerView, so the caller has to trigger a
     * refresh afterwards.
     */
    fun setFileList(category: FileCategory, categoryBeans: List<SelectFileCategoryBean>, fileList: List<FileItemBean>) {
        fileCategory = category
        categories.clear()
        categories.addAll(categoryBeans)
        files.clear()
        files.addAll(fileList)
    }

    fun enterSelectMode() {
        selectMode = true
        notifyDataSetChanged()
    }

    fun exitSelectMode() {
        selectMode = false
        notifyDataSetChanged()
    }

    /** Selects bean when it is not selected. */
    fun selectItem(bean: FileItemBean) {
        // With no listener the test yields null, not false, so nothing is selected; the whole list
        // is still rebound.
        if (itemClickListener?.isSelected(bean) == false) itemClickListener?.onItemSelected(false, bean)
        notifyDataSetChanged()
    }

    /**
     * Each file passes through selectItem, so files already selected are skipped, and every call
     * rebinds the list.
     */
    fun selectAll() = files.forEach { selectItem(it) }

    fun clearSelection() {
        // Passing true, the current state, makes the listener deselect; only files it reports as
        // selected are touched.
        files.filter { itemClickListener?.isSelected(it) == true }.forEach { itemClickListener?.onItemSelected(true, it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size + files.size

    /**
     * Type 0 is a category row and 1 a file row; with 3 categories, position 2 is a category and
     * position 3 the first file.
     */
    override fun getItemViewType(position: Int) = if (position < categories.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == 0) R.layout.filebrowser_select_category_item else R.layout.filebrowser_select_file_item
        return Holder(DataBindingUtil.inflate(inflater, layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        if (binding is FilebrowserSelectCategoryItemBinding) {
            val bean = categories[position]
            // The title is the count followed by the unit string.
            val title = "${bean.fileCount}${binding.root.context.getString(R.string.tabfile_file_unit)}"
            binding.setViewModel(SelectFileCategoryVM(bean, title, ConsumerHolder { categoryClickListener?.onCategoryClick(bean) }))
            // Categories with no entry in namedFolderIcons get the generic folder icon.
            binding.itemIcon.setImageResource(DocTypeUtils.namedFolderIcons[bean.categoryType] ?: R.drawable.ic_sdcard_folder)
        } else if (binding is FilebrowserSelectFileItemBinding) {
            // File rows sit after the categories, so with 3 categories position 5 reads files[2].
            val bean = files[position - categories.size]
            val vm = SelectFileItemVM(bean)
            vm.viewVisibility.set(selectMode)
            vm.checkedObs.set(itemClickListener?.isSelected(bean) == true)
            vm.typeIconVisible.set(!selectMode)
            vm.containerClickHolder = ConsumerHolder {
                val listener = itemClickListener ?: return@ConsumerHolder
                // Both the listener and selectMode are read at click time; in select mode the tap
                // toggles and the checkbox takes the listener's returned state, otherwise the file
                // opens.
                if (selectMode) vm.checkedObs.set(listener.onItemSelected(listener.isSelected(bean), bean)) else listener.onFileClick(bean)
            }
            // Long presses are ignored while selecting.
            vm.containerLongClickHolder = ConsumerHolder { if (!selectMode) itemClickListener?.onItemLongPress(bean, holder.itemView) }
            vm.typeIconHolder = ConsumerHolder { itemClickListener?.onMoreClick(bean, it) }
            binding.setViewModel(vm)
        }
        // Applies the new view model now, so the row is correct before RecyclerView measures and
        // draws it.
        binding.executePendingBindings()
    }
}
