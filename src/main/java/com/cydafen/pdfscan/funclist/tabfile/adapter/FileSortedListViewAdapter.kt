/*
 * Renders FileExplorerItem entries from a SortedList, optionally topped by a guide header row. It
 * reports clicks, long clicks, icon touches and the guide's create-folder action to a
 * FileSortedItemListener. replaceItems rebuilds the list, and getItemViewType then classifies each
 * position. onCreateViewHolder and onBindViewHolder both switch on that same number to pick the
 * layout and the binding steps. Order and identity of items come from FileSortedCallback through
 * the SortedList, and getSelectedItems walks the list to collect the entries whose selected flag
 * is set.
 */
package com.cydafen.pdfscan.funclist.tabfile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.viewbinding.ViewBinding
import com.health666.converter.R
import com.cydafen.pdfscan.databinding.FuncGuideLayoutBinding
import com.cydafen.pdfscan.databinding.TabFileRecycleCategoryItemBinding
import com.cydafen.pdfscan.databinding.TabFileRecycleFileItemBinding
import com.cydafen.pdfscan.datarepo.bean.FileBean
import app.guide.EmptyGuide
import app.core.feature.module.common.entry.FileEntry
import app.core.feature.module.tabfile.explorer.FileExplorerItem
import app.main.core.feature.tabfile.list.FileSortedCallback
import app.main.core.feature.tabfile.factory.CategoryViewFactory
import g.a.a.a.u.filestate.FileInfoHolder
import unnamed.PositionClickListener
import unnamed.PositionLongClickListener
import unnamed.PositionTouchListener

class FileSortedListViewAdapter(val listener: FileSortedItemListener?) : RecyclerView.Adapter<FileSortedListViewAdapter.ViewHolder>() {

    interface FileSortedItemListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onItemTouch(position: Int, view: View)
        fun onCreateFolderClick()
    }

    class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Binds the guide header row and receives the callback that forwards its action to
     * onCreateFolderClick.
     */
    private val guideHelper = EmptyGuide()
    private val cellFactory = CategoryViewFactory()

    /**
     * Clears and refills the list. When hasFuncLayout is false, a placeholder item holding an
     * empty FileBean and marked isHeader is added first as the candidate guide row. For example, 4
     * items with hasFuncLayout false give an itemCount of 5.
     */
    fun replaceItems(items : List<FileExplorerItem>, hasFuncLayout: Boolean) {
        sortedList.clear()
        if (!hasFuncLayout) {
            val headView =
                FileExplorerItem(FileEntry(0, FileBean(), null, false, false),
                    isSelectable = false, isAnimate = false)
            headView.isHeader = true
            sortedList.add(headView)
        }

        sortedList.addAll(items)

        /**
         * Forces a full rebind after the bulk change, whatever per-item notifications the
         * sorted-list callback sent.
         */
        notifyDataSetChanged()
    }

    val sortedList = SortedList<FileExplorerItem>(FileExplorerItem::class.java, SortedList.BatchedCallback(FileSortedCallback(this)))

    /**
     * Returns null instead of throwing for an out-of-range index, and getItemViewType then treats
     * that position as a file row.
     */
    fun getItem(i: Int): FileExplorerItem? {
        return if (i in 0 until sortedList.size()) {
            sortedList[i]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return sortedList.size()
    }

    // 3: guide header, 2: entry without a title (category row), 1: file row
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item == null -> 1
            // The header counts only at position 0. Where it lands depends on the sort order, and
            // anywhere else it is classified by its title like any other entry.
            item.isHeader && position == 0 -> 3
            item.entry.title.isNullOrEmpty() -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed here so that binding follows the same rules that chose the layout
        // in onCreateViewHolder.
        when(getItemViewType(position)) {
            3 -> {
                guideHelper.bind(holder.binding) {
                    listener?.onCreateFolderClick()
                }
            }
            4 -> {
                cellFactory.bindView(holder.binding)
            }
            else -> {
                // Reads the list directly, so the position must be within range here.
                val item = sortedList[position]
                when (holder.binding) {
                    is TabFileRecycleFileItemBinding -> {
                        // File rows pass 0 as the first argument of each position listener, while
                        // category rows below pass 1. The two row kinds therefore build distinct
                        // listeners around the same holder and FileSortedItemListener.
                        if (listener != null) {
                            holder.binding.root.setOnClickListener(
                                PositionClickListener(
                                    0,
                                    holder,
                                    listener
                                )
                            )
                            holder.binding.root.setOnLongClickListener(
                                PositionLongClickListener(
                                    0,
                                    holder,
                                    listener
                                )
                            )
                            // Touch is attached to the icon only, while click and long click cover
                            // the whole row.
                            holder.binding.iconView.setOnTouchListener(
                                PositionTouchListener(
                                    0,
                                    holder,
                                    listener
                                )
                            )
                        }
                        holder.binding.setFileItem(FileInfoHolder(item, true))
                        holder.binding.executePendingBindings()
                    }
                    is TabFileRecycleCategoryItemBinding -> {
                        if (listener != null) {
                            holder.binding.root.setOnClickListener(
                                PositionClickListener(
                                    1,
                                    holder,
                                    listener
                                )
                            )
                            holder.binding.root.setOnLongClickListener(
                                PositionLongClickListener(
                                    1,
                                    holder,
                                    listener
                                )
                            )
                            holder.binding.iconView.setOnTouchListener(
                                PositionTouchListener(
                                    1,
                                    holder,
                                    listener
                                )
                            )
                        }
                        holder.binding.setCategoryItem(FileInfoHolder(item, true))
                        holder.binding.executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> {
                ViewHolder(
                    TabFileRecycleFileItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                // The guide layout is inflated by resource id and then bound, instead of through
                // the binding's own inflate.
                val view = inflater.inflate(R.layout.func_guide_layout, parent, false)
                ViewHolder(FuncGuideLayoutBinding.bind(view))
            }
            4 -> {
                ViewHolder(cellFactory.createView(parent.context))
            }
            else -> {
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

    /**
     * Scans every position, header included, and keeps in list order those whose selected flag is
     * true. An empty list yields an empty result.
     */
    fun getSelectedItems() : List<FileExplorerItem> {
        return mutableListOf<FileExplorerItem>().apply {
            for (i in 0 until itemCount) {
                if (sortedList[i].selected) {
                    this.add(sortedList[i])
                }
            }
        }
    }
}
