/*
 * Copies each picture into the device's Pictures folder, asks the media scanner to index the
 * copies, and shows a toast saying whether every copy was made.
 */
package app.shareaction

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import app.core.scan.func.share.action.BaseShareAction
import app.util2.file.FileCleaner
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.health666.converter.R
import java.io.File

/** Keeps the pictures (the edited ones where there are) in the device's picture collection, where gallery apps find them. */
class AlbumSaveAction : BaseShareAction() {
    override fun share(context: Context, data: List<ResponseFileInfo>) {
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
        // getSharePath picks which file of each entry is copied.
        val sources = data.map { getSharePath(it) }
        // Each copy keeps its source's file name, so two sources with the same name share one
        // target path.
        val saved = sources.map { File(dir, File(it).name).path }
        // all stops at the first copy that returns -1, so later pictures are not copied. done is
        // also false when the folder cannot be made.
        val done = FileCleaner.ensureDirectory(dir) && sources.indices.all { FileCleaner.copyFile(sources[it], saved[it]) != -1L }
        // The scan lists every target path, whether or not it was copied.
        MediaScannerConnection.scanFile(context, saved.toTypedArray(), null, null)
        showToast(context, context.getString(if (done) R.string.save_file_suc_tip else R.string.common_processing_failed))
    }
}
