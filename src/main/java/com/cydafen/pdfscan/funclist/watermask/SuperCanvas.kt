package com.cydafen.pdfscan.funclist.watermask

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.pdfscan.watermark.WatermarkItem
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData

/** The transparent layer that draws watermark items over a picture or page; g.j.c.f.drawWatermarks fills it. */
class SuperCanvas @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField val watermarkItems = ArrayList<WatermarkItem>()
    /** Text sizes are drawn at this multiple of the watermark's own size. */
    var scale = 1f
    var watermarkData: WatermarkData? = null
        private set

    fun setWatermarkData(data: WatermarkData?) {
        watermarkData = data
    }

    /** Whether the selected item shows its frame (the watermark is being edited). */
    var watermarkSelected = false
        private set

    fun setWatermarkSelected(selected: Boolean) {
        watermarkSelected = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        watermarkItems.forEach { it.draw(canvas) }
    }
}
