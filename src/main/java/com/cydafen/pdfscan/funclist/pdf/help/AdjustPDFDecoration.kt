/*
 * Spreads the spacing so that every gap between columns, and both outer edges, are 24 px. With 3
 * columns, left/right are 24/8, 16/16 and 8/24, so neighbouring cells add up to 24.
 */
package com.cydafen.pdfscan.funclist.pdf.help

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [spacing] px around the cells of a page grid. */
class AdjustPDFDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = parent.getChildAdapterPosition(view) % columns
        outRect.left = spacing - column * spacing / columns
        outRect.right = (column + 1) * spacing / columns
        outRect.top = spacing
    }

    companion object {
        const val spacing = 24
    }
}
