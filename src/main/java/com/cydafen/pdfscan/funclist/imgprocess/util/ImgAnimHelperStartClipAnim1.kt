/*
 * Handles the end of the clip animation. It runs the optional end callback first, then hides the
 * view named flDisableClick.
 */
package com.cydafen.pdfscan.funclist.imgprocess.util

import android.view.View
import android.view.animation.Animation
import com.cydafen.pdfscan.databinding.ImgProcessingActivityBinding

class ImgAnimHelperStartClipAnim1(
    animEnd: (() -> Unit)?,
    animView: ImgProcessingActivityBinding
) :
    (Animation?) -> Unit {

    private val animEnd = animEnd
    private val animView = animView

    override fun invoke(animation: Animation?) {
        animEnd?.invoke()
        animView.flDisableClick.visibility = View.GONE
    }
}
