/*
 * Binds each TranslateItem to a page with a direction title, an editable source box, a result view
 * and a start button; pressing the button passes the item and the box's current text to the
 * callback.
 */
package com.cydafen.mlkit.translate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.mlkit.R

/** The language-direction pages; the button of a page translates the text typed into it. */
class TranslateViewpagerAdapter(
    @JvmField val items: List<TranslateItem>,
    private val onTranslate: (TranslateItem, String) -> Unit
) : RecyclerView.Adapter<TranslateViewpagerAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val direction: TextView = view.requireViewById(R.id.translate_direction)
        val src: EditText = view.requireViewById(R.id.translate_src_content)
        val dest: TextView = view.requireViewById(R.id.translate_dest_content)
        val start: View = view.requireViewById(R.id.translate_start)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.translate_page_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.direction.setText(item.titleRes)
        // Pages are filled from the item's stored fields on every bind, so a page that scrolls
        // back into view shows whatever is held there.
        holder.src.setText(item.srcContent)
        holder.dest.text = item.destContent
        holder.start.setOnClickListener {
            // The text is read at click time, not bind time, so edits typed since binding are
            // included.
            onTranslate(item, holder.src.text.toString())
        }
    }

    override fun getItemCount() = items.size
}
