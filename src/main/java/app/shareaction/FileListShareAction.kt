/*
 * Shares pages through the system share sheet. A single path goes to ShareUtil.shareFile. Several
 * paths become content URIs in one multiple-send chooser.
 */
package app.shareaction

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.core.scan.func.share.action.BaseShareAction
import com.cydafen.commonlib.util.ShareUtil
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import java.io.File

/** Offers the files (scanned pages as edited) to other apps through the system share sheet (from: the asking screen). */
class FileListShareAction(from: Int) : BaseShareAction() {
    /**
     * The paths keep the order of data.
     */
    override fun share(context: Context, data: List<ResponseFileInfo>) = shareFiles(context, data.map { getSharePath(it) })

    fun shareFiles(context: Context, paths: List<String>) {
        // An empty list does not take this branch and opens a chooser with no files.
        if (paths.size == 1) return ShareUtil.shareFile(context, paths[0])
        // getUriForFile uses the authority packageName + ".fileprovider", and throws
        // IllegalArgumentException for a file outside the roots that provider exposes.
        val uris = ArrayList<Uri>(paths.map { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it)) })
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets the chooser start when context is not an Activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
