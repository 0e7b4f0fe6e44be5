/*
 * Plays one-shot and repeating view animations. Fades and edge slides all go through play, which
 * makes the view visible first, then sets the final visibility when the animation ends and runs
 * the optional end callback; slide builds the translation from an edge offset. Pulse and blink
 * repeat forever, reversing each cycle, until stopAnimation clears them.
 */
package app.util2

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/** The screens' view animations: fades, slides in from and out to an edge, pulse, blink, turn. */
object AnimationUtils2 {
    /**
     * The view is shown before starting because a GONE view draws nothing; the hide variants reach
     * GONE only in onAnimationEnd.
     */
    private fun play(view: View, anim: Animation, duration: Long, visibility: Int, end: (() -> Unit)?) {
        anim.duration = duration
        anim.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = visibility
                end?.invoke()
            }
        })
        view.visibility = View.VISIBLE
        view.startAnimation(anim)
    }

    /**
     * Offsets are fractions of the view's own height: edge -1 is one height above and 1 is one
     * height below; show slides from the edge to 0, and hide slides from 0 to the edge.
     */
    private fun slide(edge: Float, show: Boolean) = if (show) TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, edge, Animation.RELATIVE_TO_SELF, 0f
    ) else TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, edge
    )

    fun fadeIn(view: View, duration: Long = 300L) = play(view, AlphaAnimation(0f, 1f), duration, View.VISIBLE, null)

    fun fadeOut(view: View, duration: Long = 300L) = play(view, AlphaAnimation(1f, 0f), duration, View.GONE, null)

    fun show(view: View, duration: Long) = fadeIn(view, duration)

    fun showTop(view: View, duration: Long, end: (() -> Unit)? = null) = play(view, slide(-1f, true), duration, View.VISIBLE, end)

    fun hideTop(view: View, duration: Long, end: (() -> Unit)? = null) = play(view, slide(-1f, false), duration, View.GONE, end)

    fun showBottom(view: View, duration: Long, end: (() -> Unit)? = null) = play(view, slide(1f, true), duration, View.VISIBLE, end)

    fun hideBottom(view: View, duration: Long, end: (() -> Unit)? = null) = play(view, slide(1f, false), duration, View.GONE, end)

    /** An endless gentle pulse that draws the eye (offers, VIP buttons). */
    fun animate(view: View) = view.startAnimation(
        ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
            // 600 ms each way with REVERSE repeat grows the view to 108% and shrinks it back, a
            // 1.2 s cycle.
            duration = 600L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })

    fun start(view: View) = animate(view)

    /**
     * Clears whatever animation the view holds, so stopBlink and stop also end pulses, slides and
     * turns.
     */
    fun stopAnimation(view: View) = view.clearAnimation()

    fun stop(view: View) = stopAnimation(view)

    /**
     * Fades between full and 30% opacity every 500 ms until cleared.
     */
    fun startBlink(view: View) = view.startAnimation(AlphaAnimation(1f, .3f).apply {
        duration = 500L
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    })

    fun stopBlink(view: View) = stopAnimation(view)

    /** One full turn about the view's centre, clockwise or back. */
    fun rotate(view: View, listener: Animation.AnimationListener?, clockwise: Boolean) = view.startAnimation(
        RotateAnimation(0f, if (clockwise) 360f else -360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
            duration = 600L
            setAnimationListener(listener)
        })
}
