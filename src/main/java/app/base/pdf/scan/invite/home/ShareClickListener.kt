package app.base.pdf.scan.invite.home

import android.content.Intent
import android.net.Uri
import android.view.View
import app.stats.EventReporter
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment

/**
 * The five-star button: opens the app's page in the app market.
 */
class ShareClickListener(private val fragment: InviteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return
        context.startActivity(intent)
        EventReporter.reportEvent("免费会员", "五星好评")
    }
}
