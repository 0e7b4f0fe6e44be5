/*
 * Loops a view down its parent. Each pass moves the view from its own place down by the parent's
 * full height in duration milliseconds, at constant speed. It then jumps back and starts over
 * until the animation is cleared.
 */
package lib.app.mlkit.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

/** The scan line sweeping over the picture while it is being recognised. */
object ScanAnimHelper {

    fun playScanAnim(view: View, duration: Long) {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        anim.duration = duration
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.RESTART
        view.startAnimation(anim)
    }
}
