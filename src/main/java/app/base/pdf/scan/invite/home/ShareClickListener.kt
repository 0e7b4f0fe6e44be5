package app.base.pdf.scan.invite.home

import android.view.View
import app.stats.EventReporter
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment
import com.cydafen.pdfscan.funclist.rate.RateHelper

/**
 * The five-star button: opens the app's page in the app market.
 */
class ShareClickListener(private val fragment: InviteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        RateHelper.showRate(fragment.requireActivity(), null)
        EventReporter.reportEvent("免费会员", "五星好评")
    }
}
