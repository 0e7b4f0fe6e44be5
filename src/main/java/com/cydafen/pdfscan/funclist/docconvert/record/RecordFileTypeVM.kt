/*
 * Backs one record row with check, loading, progress and visibility flags and two click handlers.
 * Tapping the status puts the parent RecordVM into selection mode for that record's status.
 * Tapping the row opens the converted file after a VIP check. vipKeyOf maps a record to its VIP
 * key and is also used by RecordActivity for sharing.
 */
package com.cydafen.pdfscan.funclist.docconvert.record

import android.app.Activity
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.ui.observers.ViewModelHolder
import app.ui.binding.consumer.Callback
import app.ui.binding.consumer.ConsumerHolder
import app.util.FileOpener
import app.docutil.DocTypeUtils
import com.cydafen.pdfscan.common.DocSuffix

import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

import java.io.File

class RecordFileTypeVM(recordVM: RecordVM, var bean: RecordBean) : ViewModelHolder<RecordVM>(recordVM) {
    val checked = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val progress = ObservableInt(bean.progress)
    val visible = ObservableBoolean(false)

    /**
     * 点击可选择／不可选
     */
    val statusClick = ConsumerHolder(object : Callback<View> {
        override fun call(t: View) {
            recordVM.selectedStatus.set(bean.status)
            // Actions are enabled only for status 3 records whose downloaded file exists on disk.
            recordVM.selectable.set(bean.status == 3 && File(bean.downPath).exists())

            for(item in recordVM.items) {
                if(item is RecordFileTypeVM) {
                    // Every row that shares the tapped record's status becomes checked, and all
                    // other rows are unchecked.
                    val checked = if (recordVM.selectedStatus.get() == item.bean.status) true else false
                    item.checked.set(checked)
                }
            }
        }
    })

    /**
     * 单个文档的点击事件
     */
    val fileTypeItemClick = ConsumerHolder(object : Callback<View> {
        override fun call(t: View) {
            val downPath = bean.downPath
            val activity = t.context as Activity

            VipPermission.checkAndShowPermissionDialog(activity, vipKeyOf(bean)) { _, vipChanged ->
                if (!vipChanged || activity.isFinishing || activity.isDestroyed) {
                    return@checkAndShowPermissionDialog
                }
                FileOpener.openPath(activity, downPath)
            }
        }
    })

    companion object {
        /** The VIP key of the record's conversion (from its target and source suffix); PDF to Word when unknown. */
        fun vipKeyOf(bean: RecordBean): VipPermission.VipKey {
            // Takes the first entry whose target equals the record's target. For a PDF target, the
            // entry's type must also accept the record's source suffix. The type is then matched
            // to a VipKey by enum name, so a missing entry or a name with no matching VipKey falls
            // back to the default.
            val type = DocTypeUtils.convertToSuffix.entries.firstOrNull { (type, target) ->
                target == bean.target && (target != DocSuffix.PDF || DocTypeUtils.isSourceSuffix(type, bean.item.fileSuffix))
            }?.key
            return VipPermission.VipKey.values().find { it.name == type?.name } ?: VipPermission.VipKey.PDF_2_WORD
        }
    }
}
