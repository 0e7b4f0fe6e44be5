package com.cydafen.pdfscan.funclist.watermask.datastructs

/** A width and height in px. */
class Size(@JvmField var width: Float, @JvmField var height: Float) {
    constructor(other: Size) : this(other.width, other.height)
}
