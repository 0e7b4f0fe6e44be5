/*
 * Shows a flat list of files with one layout and no select mode; each row's taps go straight to
 * itemCallback, which is read when the tap happens, so a callback set after binding still applies.
 */
package com.cydafen.pdfscan.funclist.tabpdf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.pdf.func.browser.callback.ItemClickCallback
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.databinding.FilebrowserSelectFileItemBinding
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM
import com.health666.converter.R

/** The favourites and recent lists: a tap opens, a long press or the more icon opens the file's menu. */
class FileItemDataAdapter : RecyclerView.Adapter<FileItemDataAdapter.Holder>() {
    class Holder(val binding: FilebrowserSelectFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replacing or changing this list does not notify the RecyclerView; the caller has to.
     */
    var dataList = ArrayList<FileItemBean>()
    var itemCallback: ItemClickCallback? = null

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.filebrowser_select_file_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        val vm = SelectFileItemVM(bean)
        // The type icon always shows here, as this list has no select mode to hide it.
        vm.typeIconVisible.set(true)
        vm.containerClickHolder = ConsumerHolder { itemCallback?.onItemClick(bean) }
        // A long press hands over the whole row as the anchor, while the type icon passes the
        // clicked view itself.
        vm.containerLongClickHolder = ConsumerHolder { itemCallback?.onItemMoreClick(bean, holder.itemView) }
        vm.typeIconHolder = ConsumerHolder { itemCallback?.onMoreIconClick(bean, it) }
        holder.binding.setViewModel(vm)
        holder.binding.executePendingBindings()
    }
}
