/*
 * Renders FileExplorerItem entries kept in a SortedList, whose order and item identity come from
 * FileSortedCallback through a BatchedCallback wrapper. Each position maps to one of two row
 * layouts. getItemViewType returns 2 when the entry has no title and 1 otherwise, and
 * onCreateViewHolder inflates a file row for type 1 and a category row for any other type. Binding
 * wraps the item in a FileInfoHolder and, when a listener was given, attaches a FileClickListener
 * to the row.
 */
package com.cydafen.pdfscan.funclist.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.cydafen.pdfscan.databinding.TabFileRecycleCategoryItemBinding
import com.cydafen.pdfscan.databinding.TabFileRecycleFileItemBinding
import app.main.core.feature.tabfile.list.FileSortedCallback
import app.main.core.feature.tabfile.list.FileClickListener
import app.core.feature.module.tabfile.explorer.FileExplorerItem
import g.a.a.a.u.filestate.FileInfoHolder

class FileExplorerListViewAdapter(val listener: FileExplorerItemClickListener?) : RecyclerView.Adapter<FileExplorerListViewAdapter.ViewHolder>() {

    interface FileExplorerItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Public so that callers can add, remove or batch items directly, while the adapter itself
     * only reads from it.
     */
    val sortedList = SortedList<FileExplorerItem>(FileExplorerItem::class.java, SortedList.BatchedCallback(FileSortedCallback(this)))

    /**
     * Out-of-range positions fail at once with IllegalStateException and the index in the message,
     * so index 5 in a 5-item list throws before the list is read.
     */
    fun getItem(i: Int): FileExplorerItem {
        if (i < 0 || i >= sortedList.size()) {
            throw IllegalStateException("Invalid Index: $i")
        }
        return sortedList[i]
    }

    override fun getItemCount(): Int {
        return sortedList.size()
    }

    // 2: entry without a title (category row), 1: file row
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).entry.title.isNullOrEmpty()) 2 else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sortedList[position]
        // Rows are left without a click handler when no listener was passed.
        if (listener != null) {
            holder.binding.root.setOnClickListener(FileClickListener(holder, listener))
        }

        // The binding's class decides which setter runs, so a category binding always goes through
        // setCategoryItem, and a binding of any other class is left unbound.
        when (holder.binding) {
            is TabFileRecycleCategoryItemBinding -> {
                holder.binding.setCategoryItem(FileInfoHolder(item, false))
                holder.binding.executePendingBindings()
            }
            is TabFileRecycleFileItemBinding -> {
                holder.binding.setFileItem(FileInfoHolder(item, false))
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            ViewHolder(
                TabFileRecycleFileItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                TabFileRecycleCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
