package com.cydafen.pdfscan.funclist.watermask.datastructs

import java.io.Serializable

/**
 * A text watermark: its text, colour (with alpha), text size at scale 1, rotation in degrees,
 * whether it is tiled over the whole picture or placed once in the middle, and whether that single
 * item starts selected.
 */
class WatermarkData(
    @JvmField var text: String,
    @JvmField var textColor: Int = 0x66888888,
    @JvmField var textSize: Float = 60f,
    @JvmField var angle: Float = -30f,
    @JvmField var tiled: Boolean = true,
    @JvmField var selected: Boolean = false,
    @JvmField var watermarkSize: Size = Size(0f, 0f)
) : Serializable
