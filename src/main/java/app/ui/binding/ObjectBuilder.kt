package app.ui.binding

import android.os.SystemClock
import android.view.View
import app.ui.binding.consumer.ConsumerHolder

/**
 * Click binding for a ConsumerHolder, the counterpart of g.j.c.f.setOnClickCommand.
 */
object ObjectBuilder {
    /** A click hands the view to the holder's consumer; with throttle, clicks within 1 s of the last are dropped. */
    @JvmStatic
    fun onClickImpl(view: View, holder: ConsumerHolder<View>?, throttle: Boolean) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (holder != null && (!throttle || now - last > 1000)) holder.consumer.call(it)
            last = now
        }
    }
}
