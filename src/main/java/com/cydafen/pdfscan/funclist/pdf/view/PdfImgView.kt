package com.cydafen.pdfscan.funclist.pdf.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.cydafen.pdfscan.funclist.pdf.sticker.StickerItem
import g.a.a.a.p.sticker.StickerDrawer

/** A page with the signatures placed on it drawn over it, at their places in this view. */
class PdfImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PageView(context, attrs) {
    val signPlacements = LinkedHashMap<Int, StickerItem>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StickerDrawer.drawStickers(canvas, signPlacements)
    }
}
