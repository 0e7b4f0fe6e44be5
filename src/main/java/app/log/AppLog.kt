package app.log

import android.util.Log
import app.log.file.FileLogger
import app.util2.AppUtil
import java.io.File

/**
 * The app's log: lines go to logcat and to daily files under logDirPath (sent from About, counted
 * and cleared as cache from the Me tab).
 */
object AppLog {
    @JvmField
    val logger: BaseLogger = FileLogger()

    @JvmStatic
    val logDirPath: String get() = File(AppUtil.getContext().filesDir, "log").path
    val logRootPath get() = logDirPath
    val dirPath get() = logDirPath

    fun d(tag: String, msg: Any?) = logger.d(tag, msg.toString())
    fun debug(tag: String, msg: Any?) = d(tag, msg)
    fun log(tag: String, msg: Any?) = logger.log(tag, msg.toString())
    fun i(tag: String, msg: Any?) = logger.info(tag, msg.toString())
    fun info(tag: String, msg: Any?) = i(tag, msg)
    fun warn(tag: String, msg: Any?) = logger.log(Log.WARN, tag, msg.toString(), null)
    fun e(tag: String, msg: Any?) = logger.error(tag, msg.toString())
}
