/*
 * Draws a text watermark within the box that WatermarkItem has already moved and rotated the
 * canvas to. On each draw it sizes the text to the canvas's current scale and centres it in the
 * box. It draws a dashed frame only while both this item and the canvas count as selected.
 */
package app.pdfscan.watermark

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.TextPaint
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas
import com.cydafen.pdfscan.funclist.watermask.datastructs.Size
import com.cydafen.pdfscan.funclist.watermask.datastructs.ViewState

/** A text watermark drawn centred in its box; when selected, a dashed frame [frameWidth] px wide goes round it. */
class TextWatermarkItem(
    context: Context, private val canvasView: SuperCanvas, private val text: String, color: Int,
    private val textSize: Float, size: Size, frameWidth: Int
) : WatermarkItem(canvasView, size) {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = frameWidth.toFloat()
        this.color = color
        // Dashes are 12 px on and 8 px off, and the frame's stroke width is not scaled with the
        // canvas.
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    override fun drawContent(canvas: Canvas) {
        // The size is set again on every draw, so zooming the canvas changes the text size on the
        // next frame.
        textPaint.textSize = textSize * canvasView.scale
        // ascent is negative, so this centres the glyphs vertically: with height 100, ascent -30
        // and descent 10, baseline = 50 + 10 = 60, and the glyphs span 30 to 70.
        val baseline = size.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        // With a box 200 wide and text measuring 120, the text starts at x = 40.
        canvas.drawText(text, (size.width - textPaint.measureText(text)) / 2, baseline, textPaint)
        if (state == ViewState.Selected && canvasView.watermarkSelected) canvas.drawRect(0f, 0f, size.width, size.height, framePaint)
    }
}
