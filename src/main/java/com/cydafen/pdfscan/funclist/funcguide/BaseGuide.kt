/*
 * Keeps a per-guide display counter in the default MMKV store and provides a shared
 * close-confirmation dialog. Subclasses supply the key and the limit. shouldShow compares the
 * stored count with that limit. recordShown raises the count, and PdfAdjustLongPressGuide calls it
 * only after the user confirms in showCloseTipDialog.
 */
package com.cydafen.pdfscan.funclist.funcguide

import android.content.Context
import androidx.annotation.StringRes
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder
import app.util2.AppUtil
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.ActionType
import com.tencent.mmkv.MMKV

abstract class BaseGuide {
    abstract fun getGuideKey(): String

    // 限制最多提示几次
    abstract fun getMaxShowCount() : Int

    open fun shouldShow() : Boolean{
        // A missing key reads as 0. With a limit of 1, a count of 0 shows the guide and a count of
        // 1 does not.
        return MMKV.defaultMMKV().getInt(getGuideKey(), 0) < getMaxShowCount()
    }

    // 记录已经提示过一次
    open fun recordShown() {
        val curCnt = MMKV.defaultMMKV().getInt(getGuideKey(), 0)
        // Skips the write only when the count is already above the limit.
        if (curCnt > getMaxShowCount()) {
            return
        }
        MMKV.defaultMMKV().putInt(getGuideKey(), curCnt + 1)
    }

    fun showCloseTipDialog(context: Context, block : (Boolean)->Unit) {
        BottomDialogBuilder(context)
            .apply {
                this.title(getString2(R.string.common_tip))
                this.message(getString2(R.string.close_guide_tip))
                // Both buttons dismiss first and then pass the choice on: true for confirm, false
                // for cancel.
                this.action(getString2(R.string.common_confirm), ActionType.POSITIVE, {dialog->
                    dialog.dismiss()
                    block.invoke(true)
                })
                this.action(getString2(R.string.common_cancel), ActionType.NEGATIVE, {dialog->
                    dialog.dismiss()
                    block.invoke(false)
                })
            }
            .create()
            .show()
    }

    fun getString2(@StringRes id: Int) : String {
        // Reads text through AppUtil.AppConfig.getContext(), not through the dialog's context.
        return AppUtil.AppConfig.getContext().resources.getString(id)
    }
}
