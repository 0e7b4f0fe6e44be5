/*
 * Draws a filled blue circle with a white tick. fraction sets how much of the tick path is drawn.
 * It starts at 1, so the full tick shows until playAnim runs it from 0 to 1 over 500 ms,
 * invalidating on each frame.
 */
package com.cydafen.pdfscan.funclist.docconvert.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.health666.converter.R

/** The "converted" mark: a filled circle whose tick draws itself in playAnim. */
class CircleTickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private var fraction = 1f
    private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.common_blue) }
    private val tick = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val path = Path()
    private val part = Path()

    fun playAnim() {
        ValueAnimator.ofFloat(0f, 1f).setDuration(500).apply {
            addUpdateListener { fraction = it.animatedFraction; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The radius is half the smaller side, so the circle fits a view that is not square.
        canvas.drawCircle(w / 2, h / 2, minOf(w, h) / 2, circle)
        path.reset()
        // The tick's three points are fractions of the view size, so the mark scales with the
        // view.
        path.moveTo(w * 0.28f, h * 0.52f)
        path.lineTo(w * 0.44f, h * 0.68f)
        path.lineTo(w * 0.74f, h * 0.36f)
        val measure = PathMeasure(path, false)
        part.reset()
        // Draws only the first fraction of the path length: 0.5 draws half the tick from its left
        // end. startWithMoveTo true starts the piece at the segment's start point.
        measure.getSegment(0f, measure.length * fraction, part, true)
        canvas.drawPath(part, tick)
    }
}
