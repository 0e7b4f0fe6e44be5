/*
 * The last step of the share chain. It receives the URI list, closes the loading indicator and
 * builds an explicit ACTION_SEND_MULTIPLE intent for the target component. startShare then checks
 * whether an installed activity resolves that intent and passes the answer to the result callback.
 * Subclasses change only the target and the callback.
 */
package app.core.scan.func.share.action

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cydafen.pdfscan.funclist.share.action.ShareQQMultipleResultCallback
import io.reactivex.functions.Consumer

/** Sends the mapped files to QQ in one ACTION_SEND_MULTIPLE intent. */
open class ShareSuccessHandler<T : BaseShareAction>(val ui: T, val context: Context) : Consumer<ArrayList<Uri>> {
    /**
     * Because the component is explicit, queryIntentActivities finds a match only when that app is
     * installed.
     */
    protected open val target = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")

    protected open fun resultCallback(intent: Intent): (Boolean) -> Unit = ShareQQMultipleResultCallback(this, intent)

    override fun accept(uris: ArrayList<Uri>) {
        ui.dismissLoading(context)
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the FileProvider URIs carried
        // in EXTRA_STREAM.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setComponent(target).setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ui.startShare(context, intent, resultCallback(intent))
    }
}
