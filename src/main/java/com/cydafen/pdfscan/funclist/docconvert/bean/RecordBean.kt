/*
 * Describes one document conversion record for a file item. The item-only constructor makes a
 * record for the file itself: its own suffix, its icon and its own path, with status 3. The
 * three-argument constructor runs that first, then swaps in a conversion id, a target type, the
 * target's icon and an output path under the convert directory.
 */
package com.cydafen.pdfscan.funclist.docconvert.bean

import app.docutil.DocTypeUtils
import com.health666.converter.R
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import java.io.File

class RecordBean {
    var convertId: String
    var target: DocSuffix
    var resId: Int

    var downPath: String

    val item: FileItemBean
    var status: Int
    var errorCode: Int = 0

    var url: String? = null
    var taskId: Int = 0
    var progress: Int = 0 //进度
    lateinit var content: String

    var retryInterval: Int = 0 //重试时间间隔

    constructor(item: FileItemBean) {
        this.convertId = ""
        this.item = item
        this.target = item.fileSuffix
        this.resId = matchResId(item.fileSuffix)
        this.downPath = item.filePath
        // RecordTitleBean titles status 3 as success, so a record built from an item alone counts
        // as already converted.
        this.status = 3
    }

    private fun matchResId(suffix: DocSuffix): Int {
        // A suffix with no icon entry falls back to the txt icon.
        return DocTypeUtils.suffixToIcon[suffix] ?: R.drawable.common_doc_type_txt
    }

    /**
     * The fields set by the item constructor are overwritten here. For example, a file named "a"
     * with a target string of "pdf" gets a download path ending in "a.pdf" in the convert
     * directory.
     */
    constructor(convertId: String, target: DocSuffix, item: FileItemBean) : this(item) {
        this.convertId = convertId
        this.target = target
        this.resId = matchResId(target)
        this.downPath =
            "${DirsDefine.convertInnerDirPath}${File.separator}${item.fileName}.${target.string}"
    }
}
