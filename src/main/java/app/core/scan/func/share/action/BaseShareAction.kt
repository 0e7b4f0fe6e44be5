package app.core.scan.func.share.action

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import java.io.File

/** Shares a scanned document's files to one target; the helpers are shared by the Rx steps. */
abstract class BaseShareAction {
    abstract fun share(context: Context, data: List<ResponseFileInfo>)

    /** result(true) when an installed app takes the intent. */
    fun startShare(context: Context, intent: Intent, result: (Boolean) -> Unit) =
        result(context.packageManager.queryIntentActivities(intent, 0).isNotEmpty())

    fun showToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

    fun showLoading(context: Context) {
        (context as? BaseActivity)?.showLoading()
    }

    fun dismissLoading(context: Context) = (context as? BaseActivity)?.dismissLoading()

    /** The edited picture when there is one, else the original. */
    fun getSharePath(info: ResponseFileInfo) = info.shape.editPath.takeIf { it.isNotEmpty() && File(it).isFile } ?: info.path
}
