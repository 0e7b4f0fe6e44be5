package com.cydafen.pdfscan.funclist.multiedit.bean

import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo

/** A cell of the page grid: a page (its picture and name) and whether it is checked, or the add-page cell. */
class MultiEditBean(
    val type: MultiEditBeanType,
    val fileInfo: ResponseFileInfo? = null,
    var name: String = "",
    var check: Boolean = false
)
