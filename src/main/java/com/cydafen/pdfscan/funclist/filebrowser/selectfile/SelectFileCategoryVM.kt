package com.cydafen.pdfscan.funclist.filebrowser.selectfile

import android.view.View
import app.ui.binding.consumer.ConsumerHolder
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.SelectFileCategoryBean

/** One category row (filebrowser_select_category_item): its name, what it holds (title) and its tap (iconHolder). */
class SelectFileCategoryVM(
    @JvmField val categoryBean: SelectFileCategoryBean,
    @JvmField val title: String,
    @JvmField val iconHolder: ConsumerHolder<View>,
)
