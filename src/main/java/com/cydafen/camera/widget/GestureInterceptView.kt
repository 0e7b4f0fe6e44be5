/*
 * A frame layout that feeds every touch it sees to a GestureDetector. The detector's listener is a
 * SlideGestureListener, whose listener setOnSlideListener sets.
 */
package com.cydafen.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import app.camera.gesture.SlideGestureListener

/** The camera preview's frame: a sideways fling over it is told to the slide listener. */
class GestureInterceptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnSlideListener {
        fun onSlideLeft()
        fun onSlideRight()
    }

    private val gestureListener = SlideGestureListener()
    private val detector = GestureDetector(context, gestureListener)

    fun setOnSlideListener(listener: OnSlideListener?) {
        gestureListener.listener = listener
    }

    /**
     * Watches events on their way to children but returns false, so children still receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return false
    }

    /**
     * Returns true so that a gesture no child handled keeps arriving here and the detector sees it
     * to the end.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
