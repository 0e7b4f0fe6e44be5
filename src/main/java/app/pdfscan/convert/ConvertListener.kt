package app.pdfscan.convert

/** Told when a conversion ends: the output path, whether it succeeded, and an extra flag. */
interface ConvertListener {
    fun onConvertFinish(path: String?, success: Boolean, extra: Boolean? = false)
}
