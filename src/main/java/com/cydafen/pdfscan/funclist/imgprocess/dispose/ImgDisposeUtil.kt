/*
 * Turns edited scan pictures into files and archives. compressPictures renders each picture's cut
 * bitmap, with its filter and rotation, into a JPEG at the picture's editPath. processPictures and
 * executePicToCover run it first, then either create or update an archive, or write each picture's
 * edits onto existing archive pages through PicToCoverCallback. These methods block on bitmap and
 * file work; executeTask runs any such task on one background thread and delivers the result on
 * the main thread.
 */
package com.cydafen.pdfscan.funclist.imgprocess.dispose

import android.app.Dialog
import android.graphics.Bitmap

import app.stats.EventReporter as EventLog
import app.util2.ExifHelper
import app.util2.file.FileCleaner
import app.filetype.config.model.ArchiveConfig
import app.filetype.config.model.ArchiveUpdate
import app.filetype.config.model.FileInfo
import app.filetype.config.request.ImgDisposeResult
import app.filetype.config.request.ImgDisposeResult.Result
import app.filetype.config.request.ArchiveUpdateRequest
import app.archive.ArchiveHelper
import app.archive.ScanBitmapCache
import app.data.file.FileRepository

import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.img.utils.ImageProcessUtils

import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

object ImgDisposeUtil {
    @JvmField val instance = this

    @JvmStatic fun getInstance() = this

    /**
     * One thread serves every task, so tasks passed to executeTask run one after another in
     * submission order, never in parallel.
     */
    private val executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Shows dialog before the work starts and dismisses it on success or on error, both on the
     * main thread. onError receives the thrown Throwable. The returned Disposable lets the caller
     * drop the pending result.
     */
    fun <T> executeTask(task: () -> T,
                    onSuccess: ((T) -> Unit)? = null,
                    onError: ((Any?) -> Unit)? = null,
                    dialog: Dialog? = null) : Disposable {
        dialog?.show()
        return Flowable.fromCallable { task.invoke() }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dialog?.dismiss()
                onSuccess?.invoke(it)
            }, {
                dialog?.dismiss()
                onError?.invoke(it)
            })
    }

    private val archiveHelper = ArchiveHelper()




    //========================= 导出相关, 不需要分析图片 =================
    fun archivePaths(fileType: FileType, archiveId: String?, filePaths: List<String>): Result? {
        // Only the create branch yields a Result; an update with an archiveId returns null.
        var result: Result? = null
        if (archiveId.isNullOrEmpty()) {
            result = archiveHelper.createArchive(fileType, filePaths)
        } else {
            archiveHelper.update(archiveId, filePaths)
        }
        return result
    }

    fun processPictures(pictureList: ArrayList<PictureBean>,
                        archiveId: String?,
                        fileType: FileType?,
                        onProgress: ((progress:Int) -> Unit)?): Result {
        // Runs first so that the editPath named in each editInfo's JSON points at a file already
        // written.
        compressPictures(pictureList, onProgress)

        // An explicit fileType wins; otherwise the type mapped from the core's current picture
        // mode is used; if that mode has no mapping, JUST_ARCHIVE.
        val realFileType = fileType ?: Mode.pictureToFileType[GCoreWrapper.getCore().funcData.pictureMode] ?: FileType.JUST_ARCHIVE
        if (archiveId.isNullOrEmpty()) {
            val builder = ArchiveConfig.Builder()
            builder.setFileType(realFileType)
            pictureList.forEach {
                builder.addFile(FileInfo(it.cutPath, Gson().toJson(it.editInfo)))
            }
            val request = builder.build()
            return ImgDisposeResult(request).execute()
        } else {
            val processor = ArchiveUpdate.Builder()
            pictureList.forEach {
                val bean = FileInfo(it.cutPath, Gson().toJson(it.editInfo))
                processor.files.add(bean)
            }
            val result = processor.build(archiveId)
            val fileResult = ArchiveUpdateRequest(result).execute()
            // An update counts as successful only when the request returns at least one file; a
            // null or empty result yields Result(false, null).
            return if (fileResult != null && !fileResult.fileInfos.isEmpty()) {
                val archiveResult = Result(true, ArchiveResponse(fileResult.type, archiveId, fileResult.fileInfos.toMutableList()))
                EventLog.log("camera_result_for_doc_edit", fileResult.fileInfos)
                archiveResult
            } else {
                Result(false, null)
            }
        }
    }

    fun saveBitmaps(picList: List<PictureBean>) {
        val cache = ScanBitmapCache.getInstance()
        for ((i, pic) in picList.withIndex()) {
            val cutBitmap = cache.getCutBitmap(pic)

            // The loop index keeps names distinct when several pictures are saved within the same
            // millisecond, e.g. <millis>_0.jpg and <millis>_1.jpg.
            val path = DirsDefine.cacheTempDirPath + "/${System.currentTimeMillis()}_$i.jpg"
            ExifHelper.saveBitmap(cutBitmap, path, Bitmap.CompressFormat.JPEG)
            pic.editInfo.editPath = path
        }
    }

    fun compressPictures(pictureList: ArrayList<PictureBean>, onProgress: ((progress:Int) -> Unit)?) {
        val bitmapCache = ScanBitmapCache.getInstance()
        var index = 0
        pictureList.forEach {
            val bitmap = bitmapCache.getCutBitmap(it)
            var tmpBitmap = bitmapCache.applyFilter(it, bitmap)

            val rotation = it.editInfo.rotation
            // Rotates only by a non-zero multiple of 90 within a turn: 90, 180 and 270 rotate
            // about the centre, while 0, 360 or 45 leave the filtered bitmap as it is. A negative
            // angle such as -90 gives a negative remainder and is also skipped.
            if (rotation % 360 > 0 && rotation % 90f == 0f) {
                tmpBitmap = ExifHelper.rotateBitmap(tmpBitmap, it.editInfo.rotation, tmpBitmap.width / 2f, tmpBitmap.height / 2f)
            }

            // A picture edited for the first time gets its edited copy among the kept filter pictures.
            if (it.editInfo.editPath.isEmpty()) {
                it.editInfo.editPath = DirsDefine.filterImagesDirPath + "${System.currentTimeMillis()}_$index.jpg"
            }
            // Writes at quality 100 to editPath, which on a re-edit is the path set earlier.
            ImageProcessUtils.compressToFile(tmpBitmap, it.editInfo.editPath, 100)

            //删除剪切前的裁切图
            FileCleaner.instance.deleteFile(it.editInfo.editThumbnailPath)

            index++
            if (onProgress != null) {
                // Reports the percent of pictures done, using integer division: with 3 pictures
                // the calls report 33, 66 and 100.
                onProgress(100 * index / pictureList.size)
            }
        }
    }

    /**
     * Writes the edited pictures of scanned document archiveId and stores each one's edits (its
     * CutShape) on its page, then calls callback.
     */
    fun executePicToCover(pictureList: ArrayList<PictureBean>, archiveId: String?, callback: () -> Unit) {
        compressPictures(pictureList, null)
        val shapeMap = HashMap<String, CutShapeEx>()
        // Keyed by original path; if two pictures share a path, the later one's edits win.
        pictureList.forEach { shapeMap[it.path] = it.editInfo }
        // With no archiveId the response is null, and PicToCoverCallback then neither updates
        // pages nor calls callback.
        val response = if (archiveId.isNullOrEmpty()) null else loadArchive(archiveId)
        PicToCoverCallback(pictureList.map { it.path }, shapeMap, callback).invoke(response)
    }

    private fun loadArchive(archiveId: String): ArchiveResponse {
        val folder = FileRepository.getFileInfo(archiveId)
        // Pages are ordered by ascending lastTime, oldest first.
        val infos = FileRepository.getFilesByParent(archiveId).sortedBy { it.lastTime }.map { ResponseFileInfo.of(it) }
        return ArchiveResponse(FileType.valueOf(folder.fileType.toInt()), archiveId, infos.toMutableList(), folder.displayName)
    }
}
