package com.cydafen.pdfscan.funclist.common

import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import java.io.File

/** GCoreWrapper.imgPathHelper: where a scanned page's picture is on the device. */
class ImgPathHelper {

    /** The page's original and edited pictures; path is the one to show (the edited one when it is there), null when neither is. */
    class ImgPaths(val originalPath: String, val editPath: String) {
        val path: String? get() = listOf(editPath, originalPath).firstOrNull { it.isNotEmpty() && File(it).isFile }
    }

    fun getImgPaths(info: ResponseFileInfo, from: Mode.PictureFrom): ImgPaths = ImgPaths(info.path, info.shape.editPath)
}
