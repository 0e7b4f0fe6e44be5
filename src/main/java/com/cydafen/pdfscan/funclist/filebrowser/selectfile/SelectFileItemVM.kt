package com.cydafen.pdfscan.funclist.filebrowser.selectfile

import android.view.View
import androidx.databinding.ObservableBoolean
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean

/**
 * One file row (filebrowser_select_file_item): the check box (viewVisibility, checkedObs), the
 * favourite mark (statusIcon), the more icon (typeIcon) and the row's taps.
 */
class SelectFileItemVM(@JvmField val file: FileItemBean) {
    @JvmField val viewVisibility = ObservableBoolean(false)
    @JvmField val checkedObs = ObservableBoolean(false)
    @JvmField val statusIconVisible = ObservableBoolean(file.isCollected)
    @JvmField val actionIconVisible = ObservableBoolean(false)
    @JvmField val actionTextVisible = ObservableBoolean(false)
    @JvmField val typeIconVisible = ObservableBoolean(false)
    @JvmField var containerClickHolder: ConsumerHolder<View>? = null
    @JvmField var containerLongClickHolder: ConsumerHolder<View>? = null
    @JvmField var typeIconHolder: ConsumerHolder<View>? = null
    @JvmField var actionTextHolder: ConsumerHolder<View>? = null
}
