/*
 * Reuses the QQ handler's whole accept flow and overrides only the target component and the result
 * callback. A WeChat share therefore differs only in where the intent goes and in what handles the
 * outcome.
 */
package app.core.scan.func.share.action

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cydafen.pdfscan.funclist.share.action.ShareWechatMultipleResultCallback

/** Sends the mapped files to WeChat in one ACTION_SEND_MULTIPLE intent. */
class ShareWechatSuccessHandler<T : BaseShareAction>(ui: T, context: Context) : ShareSuccessHandler<T>(ui, context) {
    override val target = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")

    override fun resultCallback(intent: Intent): (Boolean) -> Unit = ShareWechatMultipleResultCallback(this, intent)
}
