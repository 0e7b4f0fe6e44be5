package com.cydafen.pdfscan.funclist.pdf.signmodify

/** What the sign panel changes on the selected signature. */
interface OnSignModifyListener {
    fun onColorChanged(color: Int)

    /** [scale] 0..1 from thin to thick; 0.5 keeps the stroke as it is. */
    fun onSizeChanged(scale: Float)
}
