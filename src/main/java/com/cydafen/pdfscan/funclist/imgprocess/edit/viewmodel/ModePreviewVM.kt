/*
 * Backs an image-editing preview: it stores slider values on a PictureBean, reapplies filters,
 * saves pictures into an archive and sets a cover image. Each operation wraps its work in
 * ImgDisposeUtil.executeTask and gets its result through that call's onSuccess lambda, or through
 * a callback passed further down. The busy flag is the only state shared between calls, and it
 * throttles microAdjust.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import android.graphics.Bitmap
import app.filetype.config.request.ImgDisposeResult
import app.image.ImageAdjuster
import app.pdf.scan.core.image.adjust.ImageCache
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.photograph.PictureBean

class ModePreviewVM : BaseViewModel() {

    // true while an adjustment runs; further ones are skipped unless forced
    private var busy = false

    /**
     * Mode 0, 1 and 2 write contrast, luminance or refined into adjustParams; any other mode
     * leaves the params unchanged but still reruns the adjustment. While busy, a call with force
     * false is dropped entirely, and its value is not stored.
     */
    fun microAdjust(bmp: Bitmap, pictureBean: PictureBean, mode: Int, value: Float, force: Boolean, function: (Bitmap) -> Unit) {
        if ((!busy) || force) {
            when (mode) {
                0 -> pictureBean.adjustParams.setContrast(value)
                1 -> pictureBean.adjustParams.setLuminance(value)
                2 -> pictureBean.adjustParams.setRefined(value)
            }
            busy = true
            // The adjusted bitmap is cached under the bean's cacheKey before it reaches function,
            // and busy is cleared only in onSuccess.
            ImgDisposeUtil.executeTask(task = {
                ImageAdjuster.adjust(bmp, pictureBean).apply { ImageCache.put(pictureBean.cacheKey(), this)  }
            }, onSuccess = {
                busy = false
                function(it)
            })
        }
    }

    /** Applies the bean's filter to clipBitmap off the main thread and hands the result to callback. */
    fun changeFilter(pictureBean: PictureBean, clipBitmap: Bitmap, callback: (Bitmap) -> Unit) {
        ImgDisposeUtil.executeTask(ModePreviewVMChangeFilter1(pictureBean, clipBitmap), ModePreviewVMChangeFilter2(callback))
    }

    fun saveToArchive(imageList: ArrayList<PictureBean>, archiveId: String?, fileType: FileType,
                      callback: (Int, ImgDisposeResult.Result) -> kotlin.Unit,
                      progress: ((Int) -> Unit)?) {
        ImgDisposeUtil.executeTask(task = {
            ImgDisposeUtil.processPictures(
                imageList,
                archiveId,
                fileType,
                onProgress = progress
            )
        }, onSuccess = {
            // 1 when the save succeeded and an archive id is known, else 0
            callback(if (it.response?.let { it.archiveId ?: it.fileInfoList.first().archiveId } != null && it.success) {
                1
            } else 0, it)
        })
    }

    /**
     * No onSuccess is given here; callback is passed on to ImgDisposeUtil.executePicToCover inside
     * the task.
     */
    fun executePicToCover(imageList: ArrayList<PictureBean>, archiveId: String?, callback: () -> Unit) {
        ImgDisposeUtil.executeTask({
            ImgDisposeUtil.executePicToCover(imageList, archiveId, callback)
        })
    }
}
