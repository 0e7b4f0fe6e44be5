package g.a.a.a.tabme

import android.os.SystemClock
import android.view.View
import com.cydafen.pdfscan.funclist.dev.ActivityEgg
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout

/** Five quick taps on the version row (each within half a second of the last) open the developer screen. */
class EggClickListener(private val activity: ActivityAbout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        activity.tapCount = if (now - activity.lastClickTime < 500) activity.tapCount + 1 else 1
        activity.lastClickTime = now
        if (activity.tapCount >= 5) {
            activity.tapCount = 0
            ActivityEgg.start(activity)
        }
    }
}
