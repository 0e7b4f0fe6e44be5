/*
 * Binds the device browser's rows. Each bind wraps the bean in a fresh SelectFileItemVM and routes
 * the row's tap, long press and more icon to the single ItemClickCallback, with that row's bean
 * captured in each handler.
 */
package com.cydafen.pdfscan.funclist.filebrowser.sdcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.databinding.FilebrowserSelectFileItemBinding
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileItemVM
import com.health666.converter.R
import libs.app.pdf.funcs.browser.callback.ItemClickCallback

/**
 * The device browser's folders and files. Browsing for file operations (ALL_FILE_OPERATE) is the
 * select mode: files open in place and have the more menu; for a tool a tap hands the file back.
 */
class SDCardItemDataAdapter : RecyclerView.Adapter<SDCardItemDataAdapter.Holder>() {
    class Holder(val binding: FilebrowserSelectFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The caller swaps or fills this list, and getItemCount and binding read it directly.
     */
    var dataList = ArrayList<FileItemBean>()
    var convertType = ConvertType.NONE
    /**
     * Until this is set, every tap on a row does nothing, because each handler calls through a
     * null-checked callback.
     */
    private var callback: ItemClickCallback? = null

    fun isSelectMode() = convertType == ConvertType.ALL_FILE_OPERATE

    fun setItemClickCallback(callback: ItemClickCallback?) {
        this.callback = callback
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.filebrowser_select_file_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        val vm = SelectFileItemVM(bean)
        // The more icon shows only in select mode and only for files, so folders never offer it.
        vm.typeIconVisible.set(isSelectMode() && !bean.isFolder)
        vm.containerClickHolder = ConsumerHolder { callback?.onItemClick(bean) }
        vm.containerLongClickHolder = ConsumerHolder { callback?.onLongClick(bean, holder.itemView) }
        vm.typeIconHolder = ConsumerHolder { callback?.onClickMore(bean, it) }
        holder.binding.setViewModel(vm)
        // Applies the new view model at once, so a recycled row never shows its previous bean for
        // a frame.
        holder.binding.executePendingBindings()
    }
}
