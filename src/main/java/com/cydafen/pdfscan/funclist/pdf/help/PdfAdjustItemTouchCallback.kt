/*
 * Lets cells be dragged in four directions and never swiped. Because onMove always returns true,
 * the listener must move the item in its list itself.
 */
package com.cydafen.pdfscan.funclist.pdf.help

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Long-press drag of page cells in any direction; [onMove] gets (from, to) of each step. */
class PdfAdjustItemTouchCallback : ItemTouchHelper.Callback() {
    var onMove: ((Int, Int) -> Unit)? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        onMove?.invoke(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
