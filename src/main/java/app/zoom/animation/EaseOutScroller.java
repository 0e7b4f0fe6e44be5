/*
 * Animates a pan of an ImageViewTouchBase by a fixed distance over a duration, easing out. Each
 * run moves the view by the change since the last frame and reposts itself on the view's handler
 * until the time is up. At the end it pans once more by the view's centering offset.
 */
package app.zoom.animation;

import android.graphics.RectF;

import com.cydafen.commonlib.ui.imagezoom.ImageViewTouchBase;

public class EaseOutScroller implements Runnable {
    public final long startTime;
    public final double distanceX;
    public final double distanceY;
    public final double duration;
    public final ImageViewTouchBase view;
    public double lastX;
    public double lastY;

    public EaseOutScroller(final ImageViewTouchBase view, final double duration,
                           final long startTime, final double distanceX, final double distanceY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
        lastX = 0.0f;
        lastY = 0.0f;
    }

    @Override
    public void run() {
        final long now = System.currentTimeMillis();
        // Elapsed time is capped at duration, so the last frame lands exactly on progress 1.0.
        final double currentMs = Math.min(duration, now - startTime);

        // cubic ease-out
        final double t = currentMs / duration - 1.0;
        // Cubic ease-out: with duration 300 and 150 ms elapsed, t is -0.5, giving progress 1 -
        // 0.125 = 0.875.
        final double progress = t * t * t + 1.0;
        final double x = distanceX * progress;
        final double y = progress * distanceY;

        // Only the difference from the last frame is applied, because panBy moves relative to the
        // current position.
        view.panBy(x - lastX, y - lastY);

        lastX = x;
        lastY = y;

        if (currentMs < duration) {
            view.handler.post(this);
        } else {
            // The two true flags ask for centering on both axes; any non-zero offset is applied as
            // one final pan.
            final RectF centerRect = view.getCenter(view.displayMatrix, true,
                    true);
            if (0.0f != centerRect.left || 0.0f != centerRect.top) {
                view.panBy(centerRect.left, centerRect.top);
            }
        }
    }
}
