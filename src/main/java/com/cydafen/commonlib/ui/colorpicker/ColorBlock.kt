package com.cydafen.commonlib.ui.colorpicker

import android.graphics.Rect

/** One colour of a colour strip and where it is drawn. */
class ColorBlock(val color: Int, val rect: Rect)
