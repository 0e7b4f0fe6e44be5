package g.a.a.a.tabme

import app.core.cloud.user.callback.UnbindCallback
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout

/** The server's answer to destroying the account: closed, the about page leaves; else the reason is shown. */
class DestroyAccountCallback(private val activity: ActivityAbout) : UnbindCallback {
    override fun onSuccess() {
        ToastUtil.show(R.string.login_user_have_destroyed)
        activity.finish()
    }

    override fun onFail(code: Int, msg: String?) {
        ToastUtil.show(msg ?: activity.getString(R.string.common_processing_failed))
    }
}
