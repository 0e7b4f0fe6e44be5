/*
 * Handles the human-conversion VIP dialog's buttons. Every action first dismisses the dialog held
 * in dialogRef. Confirm then opens the payment page tagged human_convert, cancel opens a chat
 * conversation through a URL scheme, and close does nothing more.
 */
package app.vip.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import vippay.ui.start as payPageStart
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.docconvert.convertpage.HumanVipDlgView
import kotlin.jvm.internal.Ref

/**
 * The shared reference lets the dialog be stored after this listener is built; a null element
 * skips the dismiss.
 */
class HumanConvertDialogListener(
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val context: Context
) : HumanVipDlgView.ActionListener {

    override fun onConfirm() {
        dialogRef.element?.dismiss()
        payPageStart(context, "human_convert")
    }

    override fun onCancel() {
        dialogRef.element?.dismiss()
        // 打开QQ客服会话
        try {
            val url =
                "mqqwpa://im/chat?chat_type=wpa&uin=" + "100000001" + "&version=1"
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    url
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            // Any failure to start the activity, such as no app handling the scheme, ends in a
            // toast.
            e.printStackTrace()
            ToastUtil.showToast(R.string.not_install_qq)
        }
    }

    override fun close() {
        dialogRef.element?.dismiss()
    }
}
