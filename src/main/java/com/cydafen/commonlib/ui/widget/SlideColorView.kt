/*
 * Draws a horizontal strip with one color block per entry of colors, lets a touch pick one and
 * passes its color to the listener. The blocks are built in the first onDraw that sees a non-zero
 * width and are then reused, so later size, padding or scaleFactor changes do not apply. Touches
 * set selectedBlock and invalidate, and onDraw paints that block enlarged on top of the strip.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.cydafen.commonlib.util.DensityUtil

import com.cydafen.commonlib.ui.colorpicker.ColorBlock
import com.cydafen.commonlib.ui.colorpicker.SelectColorListener

import kotlin.math.roundToInt

class SlideColorView(val ctx: Context, val attrs: AttributeSet) : View(ctx, attrs) {

    val colors = arrayOf(
        Color.BLACK,
        Color.parseColor("#0022f7"),
        Color.parseColor("#eb3223"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#0022f7"),
        Color.parseColor("#693911"),
        Color.parseColor("#ed8a42"),
        Color.parseColor("#f5be41"),
        Color.parseColor("#fcf35c"),
        Color.parseColor("#a9e956"),
        Color.parseColor("#60c153"),
        Color.parseColor("#71dac3"),
        Color.parseColor("#4c6eea"),
        Color.parseColor("#732dc2"),
        Color.parseColor("#b136ae"),
        Color.parseColor("#eb5fa9"),
        Color.parseColor("#f1ab93")
    )
    val paint = Paint()
    val bounds = Rect()
    val highlightRect = Rect()

    /**
     * Stays null until that first draw, so touches before then select nothing.
     */
    var blocks: kotlin.collections.ArrayList<ColorBlock>? = null
    var blockWidth: Int = 0
    var blockHeight: Int = 0

    /**
     * Each side of the highlight grows by half of (scaleFactor - 1) times the block size, which is
     * 20% at 1.4.
     */
    var scaleFactor = 1.4

    var selectedBlock: ColorBlock? = null
    var selectOffsetX = 0
    var selectOffsetY = 0

    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    var gap = 0

    init {
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.isAntiAlias = true

        paddingLeft = DensityUtil.dp2px(20F)
        paddingRight = paddingLeft
        paddingTop = DensityUtil.dp2px(20F)
        paddingBottom = paddingTop
        gap = DensityUtil.dp2px(2F)

        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (width > 0 && blocks == null) {
            bounds.set(0, 0, width, height)
            blocks = arrayListOf()
            // Example: width 1080, horizontal padding 60 each, gap 6 and 17 colors give (1080 -
            // 120 - 96) / 17 = 50.8, rounded to 51. With height 300 and vertical padding 60,
            // blockHeight is 180, and the offsets become 10 and 36.
            blockWidth =
                ((width - paddingLeft - paddingRight - ((colors.size - 1) * gap)) / colors.size.toFloat()).roundToInt()
            blockHeight = height - paddingTop - paddingBottom

            selectOffsetX = (blockWidth * (scaleFactor - 1) / 2.toInt().toDouble()).toInt()
            selectOffsetY = (blockHeight * (scaleFactor - 1) / 2).toInt()

            var left = paddingLeft
            colors.map {
                val rect = Rect(left, paddingTop, left + blockWidth, paddingTop + blockHeight)
                val colorBlock = ColorBlock(it, rect)
                left += blockWidth + gap
                blocks?.add(colorBlock)
            }
        }

        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
        canvas.drawRect(bounds, paint)

        blocks?.forEach {
            paint.color = it.color
            canvas.drawRect(it.rect, paint)
        }

        selectedBlock?.apply {
            this.rect?.let {
                // Left and top are clamped at 0, but right and bottom are not. The highlight is
                // drawn after every block, so it covers the edges of its neighbours.
                highlightRect.left = if (it.left < selectOffsetX) 0 else (it.left - selectOffsetX)
                highlightRect.right = it.right + selectOffsetX

                highlightRect.top = if (it.top < selectOffsetY) 0 else (it.top - selectOffsetY)
                highlightRect.bottom = it.bottom + selectOffsetY

                paint.color = this.color

                canvas.drawRect(highlightRect, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y

        blocks?.forEach {
            // Only x is tested, on [left, right), so gaps and padding select nothing. Moves are
            // checked too, so dragging along the strip changes the selection.
            if (x >= it.rect.left && x < it.rect.right) {
                // Touching the selected block again causes no redraw and no callback.
                if (it == selectedBlock) {
                    return true
                }
                selectedBlock = it
                invalidate()
                listener?.onColorSelected(it.color)
                return true
            }
        }

        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Stores the values for the block layout in onDraw instead of calling super; they only count
     * if set before the blocks are built.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom
    }

    var listener: SelectColorListener? = null
    fun setSelectColorListener(listener: SelectColorListener) {
        this.listener = listener
    }
}
