package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to a rounded rectangle, with a border of its own width and colour ([setStyle]). */
class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var radius = 0f
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.TRANSPARENT
    }
    private val clip = Path()
    private val rect = RectF()

    /** Corner radius and border width in pixels, border colour as an ARGB int. */
    fun setStyle(radiusPx: Int, borderPx: Int, color: Int) {
        radius = radiusPx.toFloat()
        borderPaint.strokeWidth = borderPx.toFloat()
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        if (borderPaint.strokeWidth > 0f) {
            val half = borderPaint.strokeWidth / 2
            rect.inset(half, half)
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        }
    }
}
