/*
 * Handles a click by running the builder's callback with the owner's dialog as receiver, then
 * passing the builder's action type to the owner.
 */
package app.ui.dialog.action

import android.view.View
import android.widget.TextView

class ActionClickListener(
    private val data: ActionDialogBuilder,
    private val owner: ActionDialog,
    positiveBtn: TextView,
    negativeBtn: TextView,
    nuetralBtn: TextView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        data.callback?.invoke(owner.dialog!!)
        owner.handleAction(data.actionType)
    }
}
