/*
 * Runs as the body of an RxJava observable. It deletes the cache temp directory and the log
 * directory through FileCleaner, then clears both paths, and emits a single true after those calls
 * return.
 */
package app.me.cleanup

import app.util2.file.FileCleaner
import app.log.AppLog
import com.cydafen.commonlib.DirsDefine
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

object CacheClearer: ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // 清理文件
        FileCleaner.deleteFile(File(DirsDefine.cacheTempDirPath))
        FileCleaner.deleteFile(File(AppLog.logDirPath))

        FileCleaner.clearDirectory(File(DirsDefine.cacheTempDirPath))
        FileCleaner.clearDirectory(File(AppLog.logDirPath))

        emitter.onNext(true)
    }
}
