package g.a.a.a.tabme

import android.view.View
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.pdfscan.common.CustomerServiceUtil
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout

/** About's customer service row: the QQ customer service agent; without QQ, a toast says so. */
class CustomerServiceClickListener(private val activity: ActivityAbout) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!CustomerServiceUtil.openQqAgent(activity, CustomerServiceUtil.QQ_AGENT_KEY)) {
            ToastUtil.show(R.string.not_install_qq)
        }
    }
}
