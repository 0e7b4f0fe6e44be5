/*
 * Progress ring. showProgress either jumps to a value or animates from the value now shown over
 * 300 ms, each step going through draw, which clamps to 0–100 and invalidates. onDraw paints a
 * full grey track, then a blue arc clockwise from the top in proportion to the shown value, with
 * the percentage centred in the ring.
 */
package com.cydafen.pdfscan.funclist.docconvert.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.health666.converter.R

/** The conversion's progress: a ring filled to the percentage, the number in its middle. */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /** While false nothing is drawn (the finished ring fades out). */
    @JvmField var mAllowDraw = true
    /**
     * The value last drawn, always within 0 to 100.
     */
    private var shown = 0
    private var animator: ValueAnimator? = null
    private val density = resources.displayMetrics.density
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8 * density }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 28 * density
        color = ContextCompat.getColor(context, R.color.common_black)
    }
    private val oval = RectF()

    /** Shows [progress] (0-100), moving there smoothly when [animate]. */
    fun showProgress(progress: Int, animate: Boolean) {
        // Stops any running animation so two don't overwrite shown, and a new one starts from
        // wherever the old one stopped.
        animator?.cancel()
        if (!animate) return draw(progress)
        // For example, going from 20 to 90 steps through the integers in between over 300 ms.
        animator = ValueAnimator.ofInt(shown, progress).setDuration(300).apply {
            addUpdateListener { draw(it.animatedValue as Int) }
            start()
        }
    }

    private fun draw(progress: Int) {
        shown = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!mAllowDraw) return
        val half = ring.strokeWidth / 2
        // Inset by half the stroke so the ring is not clipped at the view's edges.
        oval.set(half, half, width - half, height - half)
        ring.color = ContextCompat.getColor(context, R.color.tab_file_color_gray)
        canvas.drawArc(oval, 0f, 360f, false, ring)
        ring.color = ContextCompat.getColor(context, R.color.common_blue)
        // -90 starts at twelve o'clock; 50% sweeps 180 degrees.
        canvas.drawArc(oval, -90f, shown * 3.6f, false, ring)
        // Moves the baseline by half of ascent plus descent so the text's middle sits at the
        // view's centre.
        canvas.drawText("$shown%", width / 2f, height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
