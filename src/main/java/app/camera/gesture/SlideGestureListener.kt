/*
 * Turns a fling into a horizontal slide callback: onFling compares the start and end points
 * against a fixed 10-pixel threshold, logs the chosen direction and calls the attached listener's
 * left or right handler.
 */
package app.camera.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.log.AppLog
import com.cydafen.camera.widget.GestureInterceptView

class SlideGestureListener : GestureDetector.SimpleOnGestureListener() {

    var listener: GestureInterceptView.OnSlideListener? = null

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val testSlideThreshold = 10

        // 滑动方向: 0 无, 1 左, 2 右, 3 上, 4 下
        var slideDirection = 0
        // A fling with no start event is consumed without any callback.
        if (e1 == null) return true
        // Horizontal movement is tested first, so a fling with dx=30 and dy=50 counts as a right
        // slide; up and down are logged, but no listener method runs for them.
        if (e2.x - e1.x > testSlideThreshold) {
            slideDirection = 2
        } else if (e1.x - e2.x > testSlideThreshold) {
            slideDirection = 1
        } else if (e2.y - e1.y > testSlideThreshold) {
            slideDirection = 4
        } else if (e1.y - e2.y > testSlideThreshold) {
            slideDirection = 3
        }

        AppLog.i("Camera", "slideDirection: $slideDirection")

        listener?.run {
            when (slideDirection) {
                1 -> this.onSlideLeft()
                2 -> this.onSlideRight()
            }
        }

        return true
    }
}
