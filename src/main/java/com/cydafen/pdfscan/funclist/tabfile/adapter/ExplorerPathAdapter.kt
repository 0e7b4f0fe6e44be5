/*
 * Displays ExplorerPathItem entries in a RecyclerView list, and ItemDiffCallback diffs each newly
 * submitted list. Each row binds its item wrapped in a FileStateHolder. Each row also gets a
 * PathClickListener built from the holder, which carries the adapter's OnItemClickListener so the
 * click can be forwarded.
 */
package com.cydafen.pdfscan.funclist.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.pdfscan.databinding.TabFileExplorerLayoutPathItemBinding
import app.core.scan.main.explorer.item.ExplorerPathItem
import app.main.core.feature.tabfile.list.ItemDiffCallback
import app.main.core.feature.tabfile.list.PathClickListener
import g.a.a.a.u.filestate.FileStateHolder

class ExplorerPathAdapter(val listener: OnItemClickListener)
    : ListAdapter<ExplorerPathItem, ExplorerPathAdapter.ViewHolder>(ItemDiffCallback()) {

    /**
     * Holds the listener next to the binding so that PathClickListener, which is given only the
     * holder, can reach it.
     */
    class ViewHolder(val listener: OnItemClickListener, val binding: TabFileExplorerLayoutPathItemBinding): RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(listener, TabFileExplorerLayoutPathItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pathItem = getItem(position)
        holder.binding.setPathItem(FileStateHolder(pathItem))
        holder.binding.root.setOnClickListener(PathClickListener(holder))
    }
}
