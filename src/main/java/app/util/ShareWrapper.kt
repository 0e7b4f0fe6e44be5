package app.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.shareaction.FileListShareAction
import com.cydafen.commonlib.util.ShareUtil
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import java.io.File

/** GCoreWrapper.shareWrapper: files to other apps through the system share sheet (from: the asking screen). */
class ShareWrapper {
    fun shareFile(context: Context, path: String, from: Int) = ShareUtil.shareFile(context, path)

    fun shareFiles(context: Context, files: List<ResponseFileInfo>, from: Int) = FileListShareAction(from).share(context, files)

    /** Pictures at [paths] to other apps at once, through the system share sheet. */
    fun openSysShareDialog(context: Context, paths: List<String>, from: Int) {
        val uris = ArrayList(paths.map { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it)) })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
