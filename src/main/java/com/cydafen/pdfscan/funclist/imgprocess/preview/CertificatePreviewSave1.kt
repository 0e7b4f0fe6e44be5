/*
 * Renders every gallery item again from its source paths, using the card type and watermark the
 * view model holds now. Each image is saved as a JPEG in the preview cache. The cached files then
 * go into an archive request, whose file type comes from the picture mode. The request is executed
 * and its result returned. If galleryItems is null, a request with no files is still built and
 * executed.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import android.graphics.Bitmap
import app.util2.ExifHelper
import app.filetype.config.model.ArchiveConfig
import app.filetype.config.model.FileInfo
import app.filetype.config.request.ImgDisposeResult
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.datarepo.filecore.FileType
import java.util.Collections

class CertificatePreviewSave1(vm: CertificatePreviewVM) : () -> ImgDisposeResult.Result {

    private val vm = vm

    override fun invoke(): ImgDisposeResult.Result {
        val resultList = ArrayList<String>()
        val items = vm.galleryItems.value
        items?.forEach {
            val bitmap = CertificatePreviewVM.generateBitmap(
                vm,
                Collections.unmodifiableList(it.srcPaths),
                CertificatePreviewVM.getCardType(vm)
            )
            // Each render gets a millisecond-based name with a .jpg extension.
            val cachePath = "${DirsDefine.cachePreviewDirPath}/${System.currentTimeMillis()}.jpg"
            ExifHelper.save(bitmap, cachePath, Bitmap.CompressFormat.JPEG)
            resultList += cachePath
        }
        // Picture modes missing from the map fall back to JUST_ARCHIVE.
        val filetype = Mode.pictureToFileType[vm.pictureMode] ?: FileType.JUST_ARCHIVE
        val request = ArchiveConfig.Builder().apply {
            setFileType(filetype)
            resultList.forEach { addFile(FileInfo(it)) }
        }.build()
        return ImgDisposeResult(request).execute()
    }
}
