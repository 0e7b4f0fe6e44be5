/*
 * Shows two modal dialogs through CommonDialog builders and reports the user's choice through a
 * callback. The input dialog passes the typed text to block through confirmStatusCallback, or null
 * when cancelled. The delete dialog passes true for confirm and false for cancel.
 */
package com.cydafen.pdfscan.common

import android.content.Context
import androidx.annotation.StringRes
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog

/**
 * 全局弹窗工具类的辅助类
 */
object AppDlgHelper {

    /**
     * 输入框弹窗
     */
    fun showGeneralInputDialog(context: Context,
                               @StringRes title: Int,
                               defaultName: String?,
                               block: (name: String?) -> Unit) {
        val builder = CommonDialog.InputBuilder(context).apply {
            setTitle(context.getString(title))
            maxLength = 50
            // This handler only dismisses the dialog. The entered text reaches block through
            // confirmStatusCallback below, not from here.
            addButton(context.getString(R.string.common_confirm), ActionType.POSITIVE) { dlg ->
                dlg.dismiss()
            }
            addButton(context.getString(R.string.common_cancel), ActionType.NEGATIVE) { dlg ->
                dlg.dismiss()
                // Cancel is reported as null, so callers must treat null as "no name chosen"
                // rather than as an empty name.
                block.invoke(null)
            }

            confirmStatusCallback = {
                block.invoke(it)
            }

            // lastStatus is set only for a non-empty default, so null or "" leaves the builder's
            // initial value untouched.
            if (!defaultName.isNullOrEmpty()) {
                lastStatus = defaultName
            }
            build().show()
        }
    }

    fun showDelConfirmDialog(context: Context, block: (delete: Boolean) -> Unit) {
        CommonDialog.MessageBuilder(context)
            .setTitle(context.getString(R.string.common_tip))
            .setMessage(context.getString(R.string.confirm_delete))
            .addButton(context.getString(R.string.common_confirm), ActionType.POSITIVE) { dialog ->
                dialog.dismiss()
                // Each button dismisses the dialog first and then reports its fixed answer, so
                // block gets exactly one boolean per tap.
                block(true)
            }.addButton(context.getString(R.string.common_cancel), ActionType.NEGATIVE) { dialog ->
                dialog.dismiss()
                block(false)
            }.build().show()
    }
}
