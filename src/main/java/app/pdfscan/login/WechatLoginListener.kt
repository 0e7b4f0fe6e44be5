/*
 * The login runs in a fixed order: the dialog closes, WeChat returns an authorization code, and a
 * WX login request built from that code binds the account.
 */
package app.pdfscan.login

import android.app.Dialog
import android.view.View
import app.core.cloud.user.callback.LoginCallback
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.cloudinterface.user.model.LoginType
import com.cydafen.wxapi.WXApi

/** The login dialog's WeChat button: WeChat authorization, then the account is bound; the result goes to onLoginResult. */
class WechatLoginListener(
    private val dialog: Dialog,
    private val onLoginResult: ((Boolean) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is dismissed before authorization starts, so it is gone whatever the outcome.
        dialog.dismiss()
        WXApi.getInstance().auth { code ->
            val behavior = UserBehavior.getInstance()
            behavior.bindAccount(behavior.buildLoginRequest(LoginType.WX, code), object : LoginCallback {
                override fun onSuccess() {
                    // With a null onLoginResult, the outcome reaches no one.
                    onLoginResult?.invoke(true)
                }

                // The failure code and message are dropped, so callers see only false.
                override fun onFail(code: Int, msg: String?) {
                    onLoginResult?.invoke(false)
                }
            })
        }
    }
}
