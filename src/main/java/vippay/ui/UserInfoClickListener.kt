/*
 * Routes a click on the VIP user info view: tourists go through the view's doLogin, and any other
 * user opens ProfileActivity using the view's own context.
 */
package vippay.ui

import android.content.Intent
import android.view.View
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.profile.ProfileActivity
import com.cydafen.pdfscan.funclist.vippay.VipUserInfoView

class UserInfoClickListener(private val target: VipUserInfoView) : View.OnClickListener {

    override fun onClick(v: View) {
        if (User.getInstance().isTourist()) {
            target.doLogin()
        } else {
            target.context.startActivity(Intent(target.context, ProfileActivity::class.java))
        }
    }
}
