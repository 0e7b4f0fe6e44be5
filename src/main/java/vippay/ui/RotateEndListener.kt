/*
 * Removes the animation from the target view once that animation ends.
 */
package vippay.ui

import android.view.View
import android.view.animation.Animation
import app.util2.SimpleAnimationListener

class RotateEndListener(val target: View) : SimpleAnimationListener() {

    override fun onAnimationEnd(animation: Animation?) {
        target.clearAnimation()
    }
}
