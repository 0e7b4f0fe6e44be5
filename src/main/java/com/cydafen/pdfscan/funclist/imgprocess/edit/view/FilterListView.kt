/*
 * Wraps the filter thumbnail list in a layout of its own: the layout is inflated into this view,
 * and init gives the list a horizontal layout manager and the adapter.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydafen.pdfscan.databinding.ImgEditFilterListViewBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.adapter.FilterListAdapter

/** The strip of filter thumbnails above the editor's bottom bar (a horizontal list of [FilterListAdapter]). */
class FilterListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: ImgEditFilterListViewBinding = ImgEditFilterListViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created with the view; callers fill it and set its click listener through this field.
     */
    val adapter = FilterListAdapter()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }
}
