/*
 * Callback type for bottom-sheet item clicks, given the holder, position and item model.
 */
package app.ui.sheet.click

import androidx.recyclerview.widget.RecyclerView
import app.ui.sheet.model.ActionItemModel

/**
 * item click的回调
 */
interface OnItemClickListener {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, item: ActionItemModel)
}
