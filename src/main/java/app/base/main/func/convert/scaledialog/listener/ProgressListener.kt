package app.base.main.func.convert.scaledialog.listener

/** Progress of a PDF job, 0..100. */
fun interface ProgressListener {
    fun onProgress(progress: Int)
}
