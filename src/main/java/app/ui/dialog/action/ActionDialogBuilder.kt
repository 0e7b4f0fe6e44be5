/*
 * Holds a dialog title, an action type that starts as NEUTRAL, and an optional callback run on an
 * AppCompatDialog.
 */
package app.ui.dialog.action

import androidx.appcompat.app.AppCompatDialog
import com.cydafen.commonlib.ui.dialog.ActionType

class ActionDialogBuilder(val title: CharSequence) {
    var actionType = ActionType.NEUTRAL
    var callback: (AppCompatDialog.() -> Unit)? = null

    fun setActionType(actionType: ActionType): ActionDialogBuilder {
        this.actionType = actionType
        return this
    }
}
