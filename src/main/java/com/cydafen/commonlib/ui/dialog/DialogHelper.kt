package com.cydafen.commonlib.ui.dialog

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes

/** Ready-made message and input dialogs. */
object DialogHelper {
    /** Shows text under a title with an OK button. */
    fun show(context: Context, message: String, @StringRes titleRes: Int) {
        CommonDialog.MessageBuilder(context).setTitle(titleRes).setMessage(message)
            .addAction(android.R.string.ok, ActionType.POSITIVE) {}.build().show()
    }

    /** onPositive runs after the positive button; the negative button, when given, only closes. */
    fun showDialog(activity: Activity, message: String, title: String?, @StringRes positiveRes: Int,
                   @StringRes negativeRes: Int?, onPositive: () -> Unit) {
        val builder = CommonDialog.MessageBuilder(activity).setMessage(message)
        if (title != null) builder.setTitle(title)
        builder.addAction(positiveRes, ActionType.POSITIVE) { onPositive() }
        if (negativeRes != null) builder.addAction(negativeRes, ActionType.NEGATIVE) {}
        builder.build().show()
    }

    /** done gets the text on OK and null on cancel. */
    fun showInputDialog(activity: Activity, @StringRes titleRes: Int, text: String, @StringRes hintRes: Int,
                        done: (String?) -> Unit) {
        CommonDialog.InputBuilder(activity).apply {
            setTitle(titleRes)
            lastStatus = text
            hint = activity.getString(hintRes)
            confirmStatusCallback = { done(it) }
            addAction(android.R.string.ok, ActionType.POSITIVE) { it.dismiss() }
            addAction(android.R.string.cancel, ActionType.NEGATIVE) {
                it.dismiss()
                done(null)
            }
        }.build().show()
    }

    /** done gets true for the OK button and false for the cancel button. */
    fun showMessageTipDlg(activity: Activity, message: String, @StringRes titleRes: Int, @StringRes okRes: Int,
                          @StringRes cancelRes: Int, done: (Boolean) -> Unit) {
        CommonDialog.Builder(activity).setTitle(titleRes).setMessage(message)
            .addAction(okRes, ActionType.POSITIVE, MessageTipBuilderAction(done))
            .addAction(cancelRes, ActionType.NEGATIVE, MessageTipAction(done)).build().show()
    }
}
