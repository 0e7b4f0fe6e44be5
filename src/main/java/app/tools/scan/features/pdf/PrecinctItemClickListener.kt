/*
 * Toggles the tapped page's selection in the fragment's view model, then redraws only that row so
 * the new picked state shows.
 */
package app.tools.scan.features.pdf

import android.view.View
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.PdfPrecinctFragment
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFAdjustAdapter

/** A tap on a page of the picker picks or drops it. */
class PrecinctItemClickListener(private val fragment: PdfPrecinctFragment) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val adapter = fragment.binding.recyclerView.adapter as PDFAdjustAdapter
        // The page is taken from the adapter by position, so the position must index
        // adapter.items.
        PdfPrecinctFragment.getViewModel(fragment).toggle(adapter.items[position])
        adapter.notifyItemChanged(position)
    }
}
