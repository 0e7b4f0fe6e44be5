package app.base.pdf.scan.invite.home

import androidx.lifecycle.Observer
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment

/**
 * The answer of receiving VIP by sharing: on success the user's VIP state is loaded again.
 */
class ShareVipObserver(private val fragment: InviteFragment) : Observer<Boolean?> {
    override fun onChanged(succ: Boolean?) {
        if (succ == true) {
            ToastUtil.show(R.string.lay_free_vip_received)
            UserBehavior.getInstance().loadUserInfo()
        } else {
            ToastUtil.show(R.string.share_failure)
        }
    }
}
