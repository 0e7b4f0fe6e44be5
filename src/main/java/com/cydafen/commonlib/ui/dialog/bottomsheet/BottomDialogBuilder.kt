/*
 * Builds a BottomSheetDialog in code. Setters fill public fields and private lists, and build lays
 * them out in a white vertical LinearLayout with padding on the top and sides. The order is title,
 * one view per added SheetItem, message, custom view, then an ActionDialog bar for the actions.
 * The optional style is applied to the title only. title, setTitleRes and setTitle all set the
 * title, and addButton and action both call addAction.
 */
package com.cydafen.commonlib.ui.dialog.bottomsheet

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.ui.dialog.action.ActionDialog
import app.ui.dialog.action.ActionDialogBuilder
import app.ui.sheet.model.SheetItem
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.bottomsheet.style.title.WarnStyle
import com.cydafen.commonlib.util.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet: title, the added spacers and dividers, message, a custom view, then the action
 * buttons. Action callbacks close the sheet themselves.
 */
class BottomDialogBuilder(val context: Context) {
    var titleText: CharSequence? = null
    /**
     * Holds the message text, which build shows as a plain TextView after the item views.
     */
    var descTextView: CharSequence? = null
    var contentView: View? = null
    var cancelable = true
    private var style: WarnStyle? = null
    private val items = ArrayList<SheetItem>()
    private val actions = ArrayList<ActionDialogBuilder>()

    fun setTitle(@StringRes resId: Int) = setTitle(context.getText(resId))

    fun setTitle(text: CharSequence) {
        titleText = text
    }

    fun setTitleRes(@StringRes resId: Int) = setTitle(resId)

    fun title(text: CharSequence) = setTitle(text)

    fun setStyle(style: WarnStyle) {
        this.style = style
    }

    fun setMessage(text: CharSequence) {
        descTextView = text
    }

    fun message(text: CharSequence) = setMessage(text)

    fun addItem(item: SheetItem) {
        items.add(item)
    }

    fun addAction(text: CharSequence, type: ActionType, callback: (AppCompatDialog) -> Unit) {
        actions.add(ActionDialog.action(text, type, callback))
    }

    fun addButton(text: CharSequence, type: ActionType, callback: (AppCompatDialog) -> Unit) = addAction(text, type, callback)

    fun action(text: CharSequence, type: ActionType, callback: (AppCompatDialog) -> Unit) = addAction(text, type, callback)

    fun create() = build()

    fun build(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val pad = DensityUtil.dp2px(16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, 0)
        }
        titleText?.let {
            root.addView(TextView(context).apply {
                text = it
                textSize = 18f
                typeface = Typeface.DEFAULT_BOLD
                style?.apply(this)
            })
        }
        for (item in items) root.addView(View(context).apply {
            if (item == SheetItem.Divider) setBackgroundColor(Color.LTGRAY)
        }, LinearLayout.LayoutParams(-1, if (item == SheetItem.Divider) 1 else pad))
        descTextView?.let { root.addView(TextView(context).apply { text = it }) }
        contentView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            root.addView(it)
        }
        // The bar is told which dialog it sits in. It receives false in the same position where
        // CommonDialog.Builder passes autoDismiss.
        if (actions.isNotEmpty()) root.addView(ActionDialog(context, actions, false).also { it.dialog = dialog }.view)
        dialog.setContentView(root)
        dialog.setCancelable(cancelable)
        return dialog
    }
}
