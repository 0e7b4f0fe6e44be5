package app.download

/** What a download session tells its owner, on the dispatcher's handler. */
interface DownloadListener {
    fun onSuccess(filePath: String, totalBytes: Long)
    fun onProgress(totalBytes: Long, bytesWritten: Long)
    fun onFailure(code: Int, message: String?)
    fun onStop()
    fun onCancel()
}
