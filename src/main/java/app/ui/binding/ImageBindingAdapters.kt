/*
 * Data binding adapters that load an image into an ImageView from a "url" or "res" attribute
 * through ImageLoader, using ScaleType.NONE.
 */
package app.ui.binding

import android.app.Activity
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.imageload.ImageLoader
import com.cydafen.commonlib.imgloader.ScaleType

/**
 * 扩展imageview
 */
object ImageBindingAdapters {
  
  @JvmStatic
  @BindingAdapter(value = ["url"], requireAll = false)
  fun loadImageUrl(imageView: ImageView, url: String?) {
    // The view's context must be an Activity. Loading is skipped once that Activity is finishing
    // or destroyed.
    if ((imageView.context as Activity).isFinishing || (imageView.context as Activity).isDestroyed) {
      return
    }
    ImageLoader.load(url, imageView, ScaleType.NONE)
  }
  
  @JvmStatic
  @BindingAdapter(value = ["res"], requireAll = false)
  fun loadImageResource(imageView: ImageView, resId: Int) {
    // Resource ids of 0 or below load nothing.
    if (resId > 0) {
      ImageLoader.load(resId, imageView, ScaleType.NONE)
    }
  }
}
