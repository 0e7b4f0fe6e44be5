package app.base.scan.home.tab

import android.app.Activity
import android.view.View

/** The title bar's back button: finishes the activity. */
class BackClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
