package com.cydafen.pdfscan.funclist.pdf.sticker

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

/**
 * A signature picture placed over the pages: [matrix] puts [bitmap] into view coordinates,
 * [dstRect] is where it lands. [originalBitmap] is the picture before any recolouring.
 */
class StickerItem(var bitmap: Bitmap?, val originalBitmap: Bitmap? = bitmap, val matrix: Matrix = Matrix()) {
    var selected = false
    val dstRect = RectF()

    init {
        update()
    }

    fun update() {
        dstRect.set(0f, 0f, (bitmap?.width ?: 0).toFloat(), (bitmap?.height ?: 0).toFloat())
        matrix.mapRect(dstRect)
    }

    fun move(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
        update()
    }

    fun clone() = StickerItem(bitmap, originalBitmap, Matrix(matrix)).also { it.selected = selected }
}
