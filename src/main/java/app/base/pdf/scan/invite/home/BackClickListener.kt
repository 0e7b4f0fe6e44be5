package app.base.pdf.scan.invite.home

import android.app.Activity
import android.view.View

/**
 * The back arrow of the invite screen.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
