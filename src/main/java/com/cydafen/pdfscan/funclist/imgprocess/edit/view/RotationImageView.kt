/*
 * Draws the given bitmap turned by the given degrees, scaled to fit whole and centred; a null
 * bitmap draws nothing.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The edited picture, fitted into the view and turned by its rotation (a multiple of 90 degrees). */
class RotationImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var bitmap: Bitmap? = null
    private var degrees = 0
    private val matrix = Matrix()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setImage(bitmap: Bitmap?, degrees: Int) {
        this.bitmap = bitmap
        this.degrees = degrees
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        val turned = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat())
        matrix.reset()
        // The bitmap is turned about its origin, its turned bounds are moved back to the origin,
        // and it is then scaled by the smaller ratio and centred. For example, a 200 by 100 bitmap
        // at 90 degrees in a 500 by 500 view gets scale 2.5, with 125 pixels on each side.
        matrix.postRotate(degrees.toFloat())
        matrix.mapRect(turned)
        matrix.postTranslate(-turned.left, -turned.top)
        val scale = minOf(width / turned.width(), height / turned.height())
        matrix.postScale(scale, scale)
        matrix.postTranslate((width - turned.width() * scale) / 2, (height - turned.height() * scale) / 2)
        canvas.drawBitmap(b, matrix, paint)
    }
}
