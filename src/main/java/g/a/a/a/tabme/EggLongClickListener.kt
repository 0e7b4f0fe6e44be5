package g.a.a.a.tabme

import android.view.View
import com.cydafen.pdfscan.funclist.tabme.ActivityAbout

/** A long press on the logo shows the hidden send-log row. */
class EggLongClickListener(private val activity: ActivityAbout) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.binding.sendLogRoot.visibility = View.VISIBLE
        return true
    }
}
