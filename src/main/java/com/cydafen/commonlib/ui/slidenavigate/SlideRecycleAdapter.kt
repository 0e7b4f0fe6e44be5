/*
 * Binds each string to a row and hands taps back through OnItemClickListener. A row's click
 * listener is attached at most once, on its first bind while a listener is set. On each tap it
 * reads the holder's current adapter position, so recycled or shifted rows report the entry they
 * show at that moment.
 */
package com.cydafen.commonlib.ui.slidenavigate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydafen.commonlib.R

class SlideRecycleAdapter(context: Context, mData: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list reference that was passed in and reads it on every bind and tap.
     */
    var data: List<String> = mData
    val inflater: LayoutInflater = LayoutInflater.from(context)
    var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        holder.tv_dir_name.text = data[position]
        if (itemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener {
                val clickedPosition = holder.adapterPosition
                // A holder that is being removed or is not yet laid out has no position, so its
                // taps are ignored instead of indexing data with -1.
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.onItemClick(data[clickedPosition], clickedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            inflater.inflate(
                R.layout.slide_navigate_item,
                parent, false
            )
        )
    }

    inner class ItemViewHolder : RecyclerView.ViewHolder {
        val tv_dir_name: TextView

        constructor(itemView: View) : super(itemView) {
            tv_dir_name = itemView.findViewById(R.id.txt_dir_name)!!
            val img_arrow: ImageView = itemView.findViewById(R.id.img_arrow)!!
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: String, position: Int)
    }
}
