/*
 * Builds a row of text buttons, one per ActionType, each hidden until an added action takes its
 * type; clicks go to ActionClickListener, and handleAction then closes dialog when autoDismiss is
 * set, doing nothing while dialog is still null.
 */
package app.ui.dialog.action

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.util.DensityUtil

/**
 * The button row of the kit's dialogs: one button for each action type, shown when an action of
 * that type was added.
 */
class ActionDialog(context: Context, actions: List<ActionDialogBuilder>, private val autoDismiss: Boolean) {
    var dialog: AppCompatDialog? = null
    val view = LinearLayout(context)

    init {
        val buttons = ActionType.values().associateWith { type ->
            TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                val pad = DensityUtil.dp2px(14f)
                setPadding(pad, pad, pad, pad)
                setTextColor(if (type == ActionType.POSITIVE) Color.rgb(30, 110, 230) else Color.DKGRAY)
                visibility = View.GONE
            }
        }
        // The first three ActionType values, in declaration order, are bound as positive, negative
        // and neutral and passed to every listener.
        val (positive, negative, neutral) = ActionType.values().map { buttons.getValue(it) }
        // When two actions share a type, the later one's title and listener replace the earlier
        // one's on that button.
        for (action in actions) buttons.getValue(action.actionType).apply {
            text = action.title
            visibility = View.VISIBLE
            setOnClickListener(ActionClickListener(action, this@ActionDialog, positive, negative, neutral))
        }
        // Width 0 with weight 1 lets the visible buttons split the row equally, while GONE ones
        // take no share.
        listOf(negative, neutral, positive).forEach { view.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
    }

    companion object {
        @JvmStatic
        fun action(title: CharSequence, type: ActionType, callback: (AppCompatDialog) -> Unit) =
            ActionDialogBuilder(title).setActionType(type).also { it.callback = callback }
    }

    /** Runs after an action's callback; the message and view builders' dialogs close here. */
    fun handleAction(type: ActionType) {
        if (autoDismiss) dialog?.dismiss()
    }
}
