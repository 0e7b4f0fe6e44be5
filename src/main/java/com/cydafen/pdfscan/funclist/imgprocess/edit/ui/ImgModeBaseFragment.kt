package com.cydafen.pdfscan.funclist.imgprocess.edit.ui

import androidx.fragment.app.Fragment
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessVM
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.cydafen.pdfscan.funclist.photograph.PictureBean

/** A bottom bar of the picture editor (crop, preview, puzzle), shown in img_bottom_root. */
abstract class ImgModeBaseFragment : Fragment() {
    val imgActivity: ImgProcessActivity
        get() = requireActivity() as ImgProcessActivity

    val imgVM: ImgProcessVM
        get() = imgActivity.getViewModel()

    /** The picture of the page on show. */
    val currentBean: PictureBean
        get() = imgVM.imageList[imgVM.selectedIndex]

    /** The page on show redraws its picture for this mode. */
    fun refreshPage() {
        imgActivity.editPageRef?.get()?.refresh()
    }

    /**
     * All: the frame's corners (top-left, top-right, bottom-left, bottom-right) on the picture's;
     * else back to the detected ones.
     */
    fun selectAll(shape: CutShapeEx, all: Boolean) {
        if (!shape.hasBackUpPoint()) return
        val w = shape.width.toFloat()
        val h = shape.height.toFloat()
        val points = if (all) floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h) else shape.backUpPoints
        shape.setPoints(points, shape.width, shape.height)
    }

    /** True when the mode handled Back itself; false lets the activity close. */
    open fun handleBackPressed(): Boolean = false
}
