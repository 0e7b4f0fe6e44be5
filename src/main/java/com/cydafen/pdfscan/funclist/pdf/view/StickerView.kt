/*
 * Keeps the placed signatures in [bank] under ids that count up from 0, draws them all, and frames
 * the selected one in red. A press picks the most recently added sticker under the finger, later
 * moves drag it, and a release with no movement counts as a click on it. A press on no sticker is
 * left unhandled so the views below get it. addSticker needs the view laid out, since it places
 * the sticker by the view's width and height.
 */
package com.cydafen.pdfscan.funclist.pdf.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cydafen.pdfscan.funclist.pdf.sticker.StickerItem
import g.a.a.a.p.sticker.StickerDrawer

/**
 * The layer over the pages where signatures are placed: a touch on a sticker selects it and drags
 * it; a touch elsewhere tells the boundary listener and goes on to the pages below.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val bank = LinkedHashMap<Int, StickerItem>()
    var currentItem: StickerItem? = null
    /**
     * Only grows, so each added sticker gets a key no earlier one had.
     */
    private var nextId = 0
    private var lastX = 0f
    private var lastY = 0f
    /**
     * ACTION_UP reads this to tell a click from a drag.
     */
    private var moved = false
    private var boundaryTouched: (() -> Unit)? = null
    private var itemClicked: ((StickerItem) -> Unit)? = null
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeWidth = 2f
    }

    fun setStickerBoundaryTouchedListener(listener: () -> Unit) {
        boundaryTouched = listener
    }

    fun setStickerItemClickListener(listener: (StickerItem) -> Unit) {
        itemClicked = listener
    }

    /** Puts [bitmap] in the middle of the view, a third of its width wide, and selects it. */
    fun addSticker(bitmap: Bitmap) {
        val item = StickerItem(bitmap)
        // A 900-pixel-wide view and a 600-pixel-wide bitmap give 0.5, so the sticker is 300 pixels
        // wide, a third of the view.
        val scale = width / 3f / bitmap.width
        item.matrix.setScale(scale, scale)
        // Translates after scaling, so the offsets use the scaled size and the sticker's centre
        // lands on the view's centre.
        item.matrix.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
        item.update()
        select(item)
        bank[nextId++] = item
        invalidate()
    }

    fun clearCurrentItem() {
        currentItem?.selected = false
        currentItem = null
        invalidate()
    }

    private fun select(item: StickerItem) {
        currentItem?.selected = false
        item.selected = true
        currentItem = item
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // lastOrNull takes the sticker added last among those whose rect holds the point.
                val hit = bank.values.lastOrNull { it.dstRect.contains(event.x, event.y) }
                if (hit == null) {
                    boundaryTouched?.invoke()
                    // Returning false on ACTION_DOWN means this view gets no more events of that
                    // gesture, so they go to the views below.
                    return false
                }
                select(hit)
                moved = false
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                currentItem?.move(event.x - lastX, event.y - lastY)
                // Once any move changes the position, this stays true for the rest of the gesture.
                moved = moved || event.x != lastX || event.y != lastY
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> if (!moved) currentItem?.let { itemClicked?.invoke(it) }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StickerDrawer.drawStickers(canvas, bank)
        // Checks the flag as well, so a sticker whose selected flag was cleared elsewhere loses
        // its frame.
        currentItem?.takeIf { it.selected }?.let { canvas.drawRect(it.dstRect, framePaint) }
    }
}
