/*
 * Draws the picture fitted and centred in the view, turned by the shape's rotation, with the
 * shape's corners drawn as an outline and dots. Corner coordinates are kept in picture pixels as
 * eight floats in corner order. Each draw rebuilds a picture-to-view matrix and its inverse, and
 * touches go through the inverse, so a dragged corner is written straight into the shape's points.
 * The view keeps no copy of the frame, so anything else holding the same shape sees every drag and
 * turn.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx

/**
 * A picture with a four-cornered crop frame over it: drag a corner to move it, rota() turns the
 * picture a quarter clockwise, and [crop] is the framed part, turned as shown.
 */
open class PicEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var shape: CutShapeEx? = null
    private var bitmap: Bitmap? = null
    private val toView = Matrix()
    private val toPicture = Matrix()
    /**
     * Index 0 to 3 of the corner being dragged, or -1 between gestures.
     */
    private var dragged = -1
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFE53935")
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE53935") }

    fun setFrameEntity(shape: CutShapeEx, bitmap: Bitmap) {
        this.shape = shape
        this.bitmap = bitmap
        invalidate()
    }

    fun rota() {
        val s = shape ?: return
        // Steps through 0, 90, 180 and 270, then back to 0.
        s.rotation = (s.rotation + 90) % 360
        invalidate()
    }

    /** The framed part of the picture (the frame's bounding box), turned by the shape's rotation. */
    val crop: Bitmap
        get() {
            val s = shape!!
            val source = bitmap!!
            val xs = s.points.filterIndexed { i, _ -> i % 2 == 0 }
            val ys = s.points.filterIndexed { i, _ -> i % 2 == 1 }
            // Example: corner x values 10, 200, 5 and 210 give left 5 and right 210; the clamps
            // keep the box inside the bitmap and at least one pixel wide and high.
            val left = xs.minOrNull()!!.toInt().coerceIn(0, source.width - 1)
            val top = ys.minOrNull()!!.toInt().coerceIn(0, source.height - 1)
            val right = xs.maxOrNull()!!.toInt().coerceIn(left + 1, source.width)
            val bottom = ys.maxOrNull()!!.toInt().coerceIn(top + 1, source.height)
            val turn = Matrix().apply { postRotate(s.rotation.toFloat()) }
            return Bitmap.createBitmap(source, left, top, right - left, bottom - top, turn, true)
        }

    private fun layoutMatrix(s: CutShapeEx, b: Bitmap) {
        // Example: a 400 by 300 picture turned 90 degrees maps to a box from x -300 to 0, and
        // moving it by 300 puts it at the origin. In a 1080 by 1920 view the scale is min(3.6,
        // 4.8) = 3.6, which leaves 240 pixels above and below.
        val turned = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat())
        toView.reset()
        toView.postRotate(s.rotation.toFloat())
        toView.mapRect(turned)
        toView.postTranslate(-turned.left, -turned.top)
        val scale = minOf(width / turned.width(), height / turned.height())
        toView.postScale(scale, scale)
        toView.postTranslate((width - turned.width() * scale) / 2, (height - turned.height() * scale) / 2)
        // Touches are mapped with this inverse, so they follow the layout of the last draw.
        toView.invert(toPicture)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val s = shape ?: return
        val b = bitmap ?: return
        layoutMatrix(s, b)
        canvas.drawBitmap(b, toView, null)
        if (s.points.size < 8) return
        val p = s.points.copyOf().also { toView.mapPoints(it) }
        // Corners go top-left, top-right, bottom-left, bottom-right, so the outline visits 0, 1, 3, 2.
        val path = Path().apply {
            moveTo(p[0], p[1]); lineTo(p[2], p[3]); lineTo(p[6], p[7]); lineTo(p[4], p[5]); close()
        }
        canvas.drawPath(path, framePaint)
        for (i in 0 until 4) canvas.drawCircle(p[i * 2], p[i * 2 + 1], 16f, cornerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val s = shape ?: return false
        if (s.points.size < 8) return false
        val touch = floatArrayOf(event.x, event.y).also { toPicture.mapPoints(it) }
        when (event.actionMasked) {
            // The corner nearest in picture pixels is taken, however far away the touch lands.
            MotionEvent.ACTION_DOWN -> dragged = (0 until 4).minByOrNull {
                Math.hypot((s.points[it * 2] - touch[0]).toDouble(), (s.points[it * 2 + 1] - touch[1]).toDouble())
            } ?: -1
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                s.points[dragged * 2] = touch[0].coerceIn(0f, s.width.toFloat())
                s.points[dragged * 2 + 1] = touch[1].coerceIn(0f, s.height.toFloat())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = -1
        }
        // Returning true keeps the move and up events of the gesture coming.
        return true
    }
}
