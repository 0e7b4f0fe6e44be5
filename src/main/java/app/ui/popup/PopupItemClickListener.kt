/*
 * Row click handler that runs the item's callback, then dismisses the menu's window.
 */
package app.ui.popup

import android.view.View

internal class PopupItemClickListener(val menu: PopupMenu, val item: PopupMenuItem) : View.OnClickListener {

    override fun onClick(v: View) {
        item.clickListener?.invoke(v)
        menu.popupWindow?.dismiss()
    }
}
