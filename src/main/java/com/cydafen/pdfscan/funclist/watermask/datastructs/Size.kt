package com.cydafen.pdfscan.funclist.watermask.datastructs

import java.io.Serializable

/** A width and height in px. */
class Size(@JvmField var width: Float, @JvmField var height: Float) : Serializable {
    constructor(other: Size) : this(other.width, other.height)
}
