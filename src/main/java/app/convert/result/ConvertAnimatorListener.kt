package app.convert.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ConvertPageActivity

/** When the converting circle has faded out, the conversion screen shows its result. */
class ConvertAnimatorListener(val activity: ConvertPageActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!activity.isFinishing && !activity.isDestroyed) activity.showConvertedView()
    }
}
