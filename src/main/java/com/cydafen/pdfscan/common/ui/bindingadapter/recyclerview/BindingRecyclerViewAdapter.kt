/*
 * A generic RecyclerView adapter for data binding. itemBinding decides, for each item, which
 * layout to inflate and which binding variable receives the item. items may be a plain list or an
 * ObservableList whose changes refresh the whole list.
 */
package com.cydafen.pdfscan.common.ui.bindingadapter.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.list.ItemBinding
import app.ui.binding.list.ObservableListGuard

/** Rows bound from a (observable) list; the ItemBinding picks each item's layout and variable. */
@SuppressLint("NotifyDataSetChanged")
class BindingRecyclerViewAdapter<T> : RecyclerView.Adapter<BindingRecyclerViewAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    lateinit var itemBinding: ItemBinding<T>

    /**
     * Every kind of change, even a single insert, falls back to a full refresh, so no item
     * animations run.
     */
    private val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) {
            ObservableListGuard.assertMainThread()
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) = onChanged(sender)
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) = onChanged(sender)
    }

    var items: List<T> = emptyList()
        set(value) {
            // Assigning the same list again is ignored; otherwise the callback moves from the old
            // observable list to the new one, so the old list stops triggering refreshes.
            if (field === value) return
            (field as? ObservableList<T>)?.removeOnListChangedCallback(callback)
            field = value
            (value as? ObservableList<T>)?.addOnListChangedCallback(callback)
            notifyDataSetChanged()
        }

    /**
     * onBind runs on every lookup, so itemBinding's layout and variable reflect the item at that
     * position.
     */
    private fun bindItem(position: Int) = itemBinding.apply { itemCallback.onBind(this, position, items[position]) }

    override fun getItemCount() = items.size

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate straight
     * from viewType.
     */
    override fun getItemViewType(position: Int) = bindItem(position).layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(bindItem(position).bindingVariable, items[position])
        holder.binding.executePendingBindings()
    }
}
