/*
 * Gives a drag along the axis of the nearest ancestor ViewPager2 to the first child while that
 * child can still scroll that way, and to the pager once it cannot. Each touch event walks up the
 * parents to find the pager and asks canScroll about the child. The host never intercepts by
 * itself: it only switches requestDisallowInterceptTouchEvent on its ancestors and returns the
 * FrameLayout result.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/*
 * 解决：ViewPage2的横向滑动可以嵌套在ViewPage2的纵向滑动内部，而不会阻碍手势滑动
 */
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * Pixel distance a move must pass before it is classified; both constructors read it from
     * ViewConfiguration.
     */
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as ViewPager2?
        }

    /**
     * Orientation uses ViewPager2's values, 0 horizontal and 1 vertical, and any other value
     * throws. The direction is the opposite sign of delta, so a finger moving right by 30 gives -1
     * and asks whether the child can scroll toward its start. With no child the result is false.
     */
    fun canScroll(orientation: Int, delta: Float): Boolean {
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // 子View是否可滑动，这里判断子View向左或者向右滑动能否滑动
            if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
                // If the child can move neither way on the pager's axis, the flag is left alone
                // and the pager handles the gesture normally.
                return super.onInterceptTouchEvent(e)
            }
            if (e.action == MotionEvent.ACTION_DOWN) {
                downX = e.x
                downY = e.y
                // Claims the gesture at once, so no ancestor takes it before the first move is
                // classified.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - downX
                val dy = e.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The pager's own axis is halved. In a horizontal pager with touchSlop 16, dx 40
                // and dy 10 give 20 and 10, which passes the slop and counts as parallel, so
                // canScroll(0, 40) decides.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
