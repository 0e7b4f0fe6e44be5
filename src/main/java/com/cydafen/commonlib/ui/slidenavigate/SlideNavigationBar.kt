/*
 * Shows a horizontal trail of strings that is cut back to whichever entry is tapped. The adapter
 * receives the same list object as items, so changes made to items, here or by callers, show up
 * once the adapter is notified. A tap is forwarded to onItemClickListener before the trim, so the
 * listener still sees the untrimmed list.
 */
package com.cydafen.commonlib.ui.slidenavigate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydafen.commonlib.databinding.SlideNavigationBarBinding

class SlideNavigationBar(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var binding: SlideNavigationBarBinding
    var items: ArrayList<String> = arrayListOf<String>()
    lateinit var adapter: SlideRecycleAdapter
    var allowItemClick = true
    var onItemClickListener: SlideRecycleAdapter.OnItemClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SlideNavigationBarBinding.inflate(inflater, null, false)
        adapter = SlideRecycleAdapter(context, items)
        allowItemClick = true
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.slideRecycleView.layoutManager = mLayoutManager
        binding.slideRecycleView.adapter = adapter
        adapter.itemClickListener = object : SlideRecycleAdapter.OnItemClickListener {
            override fun onItemClick(item: String, position: Int) {
                // While allowItemClick is false a tap does nothing: no callback, no trimming and
                // no scroll.
                if (!allowItemClick) return

                if (null != onItemClickListener) {
                    onItemClickListener!!.onItemClick(item, position)
                }

                // Drop every entry after the clicked one
                val itemSize = items.size - 1
                // Removing from the end keeps the lower indexes valid. For items a,b,c,d and a tap
                // on position 1, this removes index 3 and then index 2, leaving a,b and scrolling
                // to position 1.
                for (index in itemSize downTo position + 1) {
                    items.removeAt(index)
                }
                adapter.notifyDataSetChanged()
                binding.slideRecycleView.smoothScrollToPosition(items.size - 1)
            }
        }
        addView(binding.root)
    }
}
