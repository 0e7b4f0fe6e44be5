package app.util

import android.content.Context
import app.shareaction.FileListShareAction
import com.cydafen.commonlib.util.ShareUtil
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo

/** GCoreWrapper.shareWrapper: files to other apps through the system share sheet (from: the asking screen). */
class ShareWrapper {
    fun shareFile(context: Context, path: String, from: Int) = ShareUtil.shareFile(context, path)

    fun shareFiles(context: Context, files: List<ResponseFileInfo>, from: Int) = FileListShareAction(from).share(context, files)
}
