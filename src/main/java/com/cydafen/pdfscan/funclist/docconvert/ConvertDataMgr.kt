/*
 * Runs each conversion as one blocking sequence on a pooled thread. doConvert creates and queues
 * the record, convert uploads and polls, and download fetches the result. Every state change goes
 * through update, which sets status and progress, drops finished records from pendingTasks, saves
 * most states, and posts the listener call and bus event to the main thread. step is the
 * cancellation check between stages: removing a record from pendingTasks elsewhere makes its next
 * step report -5 and end the sequence.
 */
package com.cydafen.pdfscan.funclist.docconvert

import android.os.Handler
import android.os.Looper
import app.cloud.api.CloudAPIBuilder
import app.convert.record.RecordStore
import app.docutil.ResultListener
import app.download.DownloadListener
import app.download.DownloadSession
import app.util2.AppUtil
import com.cydafen.cloudinterface.bean.convert.request.QueryRequestBean
import com.cydafen.cloudinterface.bean.convert.request.UploadRequestBean
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The cloud conversion client: uploads the file, polls the task until the server reports it done, downloads the
 * result to the record's downPath. Each state change reaches the listener as a RecordBean (status 1 uploading,
 * 2 converting with progress 20 uploaded, 30-89 converting, 90-99 downloading; 3 done; 4 failed, errorCode 405 on
 * timeout; -2 upload refused, -3 query or download error, -4 fatal, -5 the task was dropped), is saved in
 * RecordStore and posted as doc_convert_change.
 */
class ConvertDataMgr {
    /**
     * Raised only when a download succeeds, while totalCount is raised on every doConvert; neither
     * is ever lowered.
     */
    var convertedCount = 0
    var totalCount = 0

    /** The records being converted; a record taken out of it is dropped at its next step. */
    val pendingTasks: MutableList<RecordBean> = Collections.synchronizedList(ArrayList())

    /**
     * Each conversion holds its own thread for the whole upload, poll and download.
     */
    private val executor = Executors.newCachedThreadPool()
    /**
     * Listener calls and bus posts run on the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The files of dir, as file beans; none when dir does not exist. */
    fun getFileItems(dir: String): List<FileItemBean> =
        File(dir).listFiles()?.filter { it.isFile }?.map { FileItemBean(it.absolutePath, FileType.FILE) } ?: emptyList()

    fun doConvert(item: FileItemBean, target: DocSuffix, convertType: ConvertType, listener: ResultListener) {
        // The record id is the start time in milliseconds, so two conversions started in the same
        // millisecond share an id.
        val bean = RecordBean(System.currentTimeMillis().toString(), target, item)
        bean.retryInterval = QUERY_INTERVAL_MS
        totalCount++
        pendingTasks.add(bean)
        // Status 1 is posted before the worker starts, so the listener sees "uploading" first.
        update(bean, 1, 0, listener)
        executor.execute { convert(bean, convertType, listener) }
    }

    private fun convert(bean: RecordBean, convertType: ConvertType, listener: ResultListener) {
        val src = File(bean.item.filePath)
        // A missing source file ends as fatal (-4) with no network call.
        if (!src.isFile) return update(bean, -4, 0, listener)
        try {
            val req = UploadRequestBean().apply { filename = src.name }
            val part = MultipartBody.Part.createFormData("file", src.name,
                RequestBody.create(MediaType.parse("application/octet-stream"), src))
            // blockingFirst holds the worker thread. Network errors throw into the catch below and
            // end as -3.
            val upload = CloudAPIBuilder.build(req, false).uploadFile(bean.target.string, req, part).blockingFirst()
            if (!upload.isSuccess()) {
                bean.content = upload.message ?: ""
                return update(bean, -2, 0, listener)
            }
            bean.taskId = upload.getTaskId()
            bean.url = AppUtil.AppConfig.getCloudApiHost().trimEnd('/') + "/pdf/convert/download/" + upload.getTaskFile()
            if (!step(bean, 2, 20, listener)) return

            val query = QueryRequestBean().apply { taskId = bean.taskId }
            // Counts only sleep time, not request time, so the real wait runs longer than the
            // timeout.
            var waited = 0L
            while (true) {
                // Sleeps before each query, including the first.
                Thread.sleep(bean.retryInterval.toLong())
                waited += bean.retryInterval
                val resp = CloudAPIBuilder.build(query, false).queryFileState(query).blockingFirst()
                // Success means the server finished converting and ends polling.
                if (resp.isSuccess()) break
                // Neither success nor still converting counts as a server failure: status 4, with
                // the server's error text.
                if (!resp.isConverting()) {
                    bean.content = resp.dataResult?.error ?: resp.message ?: ""
                    return update(bean, 4, bean.progress, listener)
                }
                // With the 1000 ms interval, a task still converting after the 300th query fails
                // with 405.
                if (waited >= QUERY_TIMEOUT_MS) {
                    bean.errorCode = 405
                    return update(bean, 4, bean.progress, listener)
                }
                // Clamped so polling stays between upload and download: a server progress of 5
                // shows 30, and 95 shows 89.
                if (!step(bean, 2, resp.progress().coerceIn(30, 89), listener)) return
            }
            // 90 marks the start of the download stage.
            if (!step(bean, 2, 90, listener)) return
            download(bean, convertType, listener)
        } catch (e: Exception) {
            // Any exception, including an interrupted sleep, ends as -3 with its message.
            bean.content = e.message ?: e.toString()
            update(bean, -3, bean.progress, listener)
        }
    }

    private fun download(bean: RecordBean, convertType: ConvertType, listener: ResultListener) {
        // Creates the missing parent directories of the destination before the session writes
        // there.
        File(bean.downPath).parentFile?.mkdirs()
        val session = DownloadSession(bean.url, bean.downPath)
        session.dispatcher.listener = object : DownloadListener {
            override fun onSuccess(filePath: String, totalBytes: Long) {
                // Counted only here, then reported as done at 100.
                convertedCount++
                update(bean, 3, 100, listener)
            }

            override fun onProgress(totalBytes: Long, bytesWritten: Long) {
                // Maps bytes onto 90 to 99: 500 of 1000 bytes gives 90 + 4500 / 1000 = 94. An
                // unknown total (0) leaves progress unchanged.
                if (totalBytes > 0) step(bean, 2, (90 + bytesWritten * 9 / totalBytes).toInt(), listener)
            }

            override fun onFailure(code: Int, message: String?) {
                bean.content = message ?: ""
                update(bean, -3, bean.progress, listener)
            }

            // A stopped or cancelled session reports the task as dropped (-5), the same as
            // onCancel.
            override fun onStop() = update(bean, -5, bean.progress, listener)

            override fun onCancel() = update(bean, -5, bean.progress, listener)
        }
        session.start()
    }

    /** Reports progress while the record is still pending; false once it was dropped (reported as -5). */
    private fun step(bean: RecordBean, status: Int, progress: Int, listener: ResultListener): Boolean {
        // A record taken out of pendingTasks is reported once as -5, and its caller returns.
        if (!pendingTasks.contains(bean)) {
            update(bean, -5, bean.progress, listener)
            return false
        }
        update(bean, status, progress, listener)
        return true
    }

    private fun update(bean: RecordBean, status: Int, progress: Int, listener: ResultListener) {
        bean.status = status
        bean.progress = progress
        // Statuses 0 to 2 keep the record pending; done, failed, refused and dropped take it out.
        if (status !in 0..2) pendingTasks.remove(bean)
        // Dropped (-5) and 0 are never saved, so RecordStore keeps the last saved state for them.
        if (status in 1..4 || status in -4..-2) RecordStore.saveRecord(bean)
        handler.post {
            // The listener always receives 0 as its first argument.
            listener.onRecordChanged(0, bean)
            LiveEventBus.get("doc_convert_change", Boolean::class.javaObjectType).post(true)
        }
    }

    companion object {
        /**
         * Milliseconds between status queries.
         */
        const val QUERY_INTERVAL_MS = 1000
        /**
         * Five minutes, compared against the summed sleep time.
         */
        const val QUERY_TIMEOUT_MS = 5 * 60 * 1000L
    }
}
