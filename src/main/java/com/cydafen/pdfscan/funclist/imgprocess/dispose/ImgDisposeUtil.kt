package com.cydafen.pdfscan.funclist.imgprocess.dispose

import android.app.Dialog
import android.graphics.Bitmap

import app.stats.EventReporter as EventLog
import app.util2.ExifHelper
import app.util2.file.FileCleaner
import app.scan.pdf.func.archive.request.Bean
import app.scan.pdf.func.archive.request.CreateArchiveRequest
import app.scan.pdf.func.archive.request.UpdateArchiveRequest
import app.scan.pdf.func.archive.task.CreateArchiveTask
import app.scan.pdf.func.archive.task.CreateArchiveTask.Result
import app.scan.pdf.func.archive.task.FileResult
import app.archive.ArchiveHelper
import app.scan.pdf.func.image.dispose.PathProcessor
import app.archive.ScanBitmapCache

import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.img.utils.ImageProcessUtils

import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

object ImgDisposeUtil {
    /**
     * One worker thread, so tasks passed to executeTask run one at a time in the order they were
     * submitted.
     */
    private val executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Runs task off the main thread and delivers the result or error on the main thread. The
     * dialog is dismissed on both paths. In RxJava 2, a task that returns null makes fromCallable
     * fail, so it reaches onError, not onSuccess.
     */
    fun executeTask(task: () -> Any?,
                    onSuccess: ((Any?) -> Unit)? = null,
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

    private val pathProcessor = PathProcessor()
    private val archiveHelper = ArchiveHelper()




    //========================= 导出相关, 不需要分析图片 =================
    fun archivePaths(fileType: FileType, archiveId: String?, filePaths: List<String>): Result? {
        // Stays null on the update path; only creating a new archive produces a Result.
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
        // Runs synchronously on the calling thread, so progress reaches 100 before any archive
        // request is built.
        compressPictures(pictureList, onProgress)

        // Fallback order: the explicit fileType, then the type mapped from the current picture
        // mode, then JUST_ARCHIVE when that mode has no mapping.
        val realFileType = fileType ?: Mode.pictureToFileType[GCoreWrapper.getCore().funcData.pictureMode] ?: FileType.JUST_ARCHIVE
        if (archiveId.isNullOrEmpty()) {
            val builder = CreateArchiveRequest.Builder()
            builder.setFileType(realFileType)
            pictureList.forEach {
                builder.addFile(Bean(it.cutPath, Gson().toJson(it.editInfo)))
            }
            val request = builder.build()
            return CreateArchiveTask(request).execute()
        } else {
            val processor = UpdateArchiveRequest.Processor()
            pictureList.forEach {
                val bean = Bean(it.cutPath, Gson().toJson(it.editInfo))
                processor.files.add(bean)
            }
            val result = processor.process(archiveId)
            val fileResult = FileResult(result).execute()
            // An update counts as success only when at least one file info comes back; otherwise
            // the caller gets Result(false, null).
            return if (fileResult != null && !fileResult.fileInfos.isEmpty()) {
                val archiveResult = Result(true, ArchiveResponse(fileResult.type, archiveId, fileResult.fileInfos))
                EventLog.log("camera_result_for_doc_edit", fileResult.fileInfos)
                archiveResult
            } else {
                Result(false, null)
            }
        }
    }

    fun saveBitmaps(picList: List<PictureBean>) {
        val cache = ScanBitmapCache.getInstance()
        for (pic in picList) {
            val cutBitmap = cache.getCutBitmap(pic)

            val path = DirsDefine.cacheTempDirPath + "/${System.currentTimeMillis()}.jpg"
            ExifHelper.saveBitmap(cutBitmap, path, Bitmap.CompressFormat.JPEG)
            // Points the picture at the newly written JPEG in the temp cache directory.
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
            // Rotates only for a positive multiple of 90 once reduced mod 360. For example, 90 or
            // 450 rotate, while 0, 360 and 45 are left as they are.
            if (rotation % 360 > 0 && rotation % 90f == 0f) {
                tmpBitmap = ExifHelper.rotateBitmap(tmpBitmap, it.editInfo.rotation, tmpBitmap.width / 2f, tmpBitmap.height / 2f)
            }

            // Quality 100, written over whatever file is already at editPath.
            ImageProcessUtils.compressToFile(tmpBitmap, it.editInfo.editPath, 100)

            //删除剪切前的裁切图
            FileCleaner.instance.deleteFile(it.editInfo.editThumbnailPath)

            // Integer percentage. With 3 pictures it reports 33, 66, 100. An empty list never
            // reaches the division.
            if (onProgress != null) {
                index++
                onProgress(100 * index / pictureList.size)
            }
        }
    }
}
