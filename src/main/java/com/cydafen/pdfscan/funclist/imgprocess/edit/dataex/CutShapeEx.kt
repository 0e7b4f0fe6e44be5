package com.cydafen.pdfscan.funclist.imgprocess.edit.dataex

import com.cydafen.scan.core.Scanner

/** How a scanned picture was edited (FileBean.extraData as JSON); editPath is the edited copy, "" when none. */
class CutShapeEx() : java.io.Serializable {
    var editPath: String = ""
    /** The crop picture the editor wrote before the cut, "" when none. */
    var editThumbnailPath: String = ""
    /** The crop frame in picture pixels: top-left, top-right, bottom-left, bottom-right, as x, y pairs. */
    var points = FloatArray(0)
    var width = 0
    var height = 0
    /** Clockwise turn of the picture in degrees (0, 90, 180, 270). */
    var rotation = 0
    var filterType = Scanner.FilterType.FILTER_NONE
    /** 0.5 leaves the picture as it is. */
    var contrast = 0.5f
        private set
    var luminance = 0.5f
        private set
    /** Sharpening, 0 for none. */
    var refined = 0f
        private set

    fun setContrast(value: Float) {
        contrast = value
    }

    fun setLuminance(value: Float) {
        luminance = value
    }

    fun setRefined(value: Float) {
        refined = value
    }

    /** The frame detected on the picture, kept to go back to from the whole picture. */
    var backUpPoints = FloatArray(0)
        private set

    fun setBackUpPoints(points: FloatArray) {
        backUpPoints = points.copyOf()
    }

    fun hasBackUpPoint() = backUpPoints.size == 8

    /** Whether the crop frame was set. */
    fun hasValue() = points.size == 8

    /** Whether the frame is the whole picture. */
    val isSelectAll: Boolean
        get() = hasValue() && points.contentEquals(floatArrayOf(0f, 0f, width.toFloat(), 0f, 0f, height.toFloat(), width.toFloat(), height.toFloat()))

    /** What the filtered picture depends on besides the cut. */
    fun toFilterKey() = " filterType = $filterType points = ${points.joinToString(",")}"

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
