package com.cydafen.pdfscan.funclist.imgprocess.edit.dataex

/** How a scanned picture was edited (FileBean.extraData as JSON); editPath is the edited copy, "" when none. */
class CutShapeEx() {
    var editPath: String = ""
    /** The crop frame in picture pixels: top-left, top-right, bottom-left, bottom-right, as x, y pairs. */
    var points = FloatArray(0)
    var width = 0
    var height = 0
    /** Clockwise turn of the picture in degrees (0, 90, 180, 270). */
    var rotation = 0

    constructor(width: Int, height: Int) : this() {
        this.width = width
        this.height = height
    }

    fun setPoints(points: FloatArray, width: Int, height: Int) {
        this.points = points.copyOf()
        this.width = width
        this.height = height
    }
}
