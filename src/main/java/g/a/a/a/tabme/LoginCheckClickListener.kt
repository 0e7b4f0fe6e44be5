package g.a.a.a.tabme

import android.view.View
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout

/** Destroy account: only a logged-in account can be destroyed; it asks first. */
class LoginCheckClickListener(private val activity: ActivityAbout) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (User.getInstance().isTourist()) {
            ToastUtil.show(R.string.destroy_account_login_first)
        } else {
            ActivityAbout.showDestroyAccountDialog(activity)
        }
    }
}
