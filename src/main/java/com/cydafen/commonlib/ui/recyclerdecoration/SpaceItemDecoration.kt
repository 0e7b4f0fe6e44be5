/*
 * Gives each RecyclerView item the same fixed pixel margins on its four sides, chosen once at
 * construction.
 */
package com.cydafen.commonlib.ui.recyclerdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The same space, in pixels, around every item. */
class SpaceItemDecoration(private val left: Int, private val right: Int, private val top: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom, unlike the constructor's left, right, top,
        // bottom order; neighbours' offsets add up, so bottom 8 and top 8 give a 16 px gap.
        outRect.set(left, top, right, bottom)
    }
}
