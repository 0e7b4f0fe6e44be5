/*
 * LiveData observer that reads each value as a Boolean filter-panel switch. The value is mirrored
 * onto the selected state of the filter label in ModePreviewFragment, but only when that fragment
 * is current. The value also shows or hides the activity's filter RecyclerView with a slide-in or
 * slide-out animation.
 */
package app.imgprocess

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode.ModePreviewFragment

class FilterObserver<T>(@JvmField val activity: ImgProcessActivity) : Observer<T> {
  override fun onChanged(value: T) {
    // A value that is not a Boolean throws ClassCastException here, before any view is touched.
    value as Boolean

    val curFragment = activity.currentFragment
    if (curFragment is ModePreviewFragment) {
      curFragment.binding.filterText.isSelected = value
    }

    if (value) {
      // The visibility checks make a repeated true or false a no-op, so the animation plays only
      // when the visibility actually changes.
      if (activity.binding.imgEditFilterRecyclerview.visibility != View.VISIBLE) {
        activity.binding.imgEditFilterRecyclerview.visibility = View.VISIBLE
        val animFilter = AnimationUtils.loadAnimation(activity, R.anim.in_bottom_to_top)
        activity.binding.imgEditFilterRecyclerview.startAnimation(animFilter)
      }
    } else {
      if (activity.binding.imgEditFilterRecyclerview.visibility == View.VISIBLE) {
        activity.binding.imgEditFilterRecyclerview.visibility = View.GONE
        val animFilter = AnimationUtils.loadAnimation(activity, R.anim.out_top_to_bottom)
        activity.binding.imgEditFilterRecyclerview.startAnimation(animFilter)
      }
    }
  }

}
