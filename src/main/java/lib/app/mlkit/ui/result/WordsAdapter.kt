/*
 * Holds the word list and the set of picked positions that OcrResultDialog reads through
 * selectedWords and selectAll. A tap on a chip toggles its position in that set and redraws only
 * that chip. Picks are stored as indices, so setWords clears them to keep them matching the new
 * list.
 */
package lib.app.mlkit.ui.result

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The recognised pieces as chips; a tap picks or unpicks one. */
class WordsAdapter : RecyclerView.Adapter<WordsAdapter.Holder>() {
    val words = ArrayList<String>()
    private val selected = HashSet<Int>()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * No notify method is called here, so the chips on screen change only when the list is next
     * redrawn.
     */
    fun setWords(list: List<String>) {
        words.clear()
        words.addAll(list)
        selected.clear()
    }

    fun selectAll() {
        // Adding to a set leaves picked indices as they are: three words with index 1 picked end
        // up as {0, 1, 2}.
        words.indices.forEach { selected.add(it) }
        notifyDataSetChanged()
    }

    /**
     * The result is in list order, not pick order: picking index 2 and then 0 of [a, b, c] gives
     * [a, c].
     */
    fun selectedWords(): List<String> = words.filterIndexed { index, _ -> index in selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        // Converts 6 dp to pixels; at density 2.0 this is 12 px.
        val padding = (6 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = words[position]
        val picked = position in selected
        holder.textView.setBackgroundColor(if (picked) Color.parseColor("#FF3D7BFF") else Color.parseColor("#FFF2F3F5"))
        holder.textView.setTextColor(if (picked) Color.WHITE else Color.BLACK)
        holder.textView.setOnClickListener {
            // The position is read when the tap happens, because the bound position can shift
            // after the listener was set.
            val index = holder.bindingAdapterPosition
            // remove returns false when the index was not picked, so a single tap both picks and
            // unpicks.
            if (!selected.remove(index)) {
                selected.add(index)
            }
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = words.size
}
