/*
 * Finishes the fragment's host activity on every value, first setting a non-null Intent as
 * RESULT_OK data. When the fragment has no activity, nothing happens.
 */
package app.ui.observers

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingFragment

class FragmentFinishObserver<T>(val fragment: BaseBindingFragment<*, *>) : Observer<T> {
  override fun onChanged(t: T) {
    val intent = t as Intent?
    intent?.let {
      fragment.activity?.setResult(Activity.RESULT_OK, it)
    }
    fragment.activity?.finish()
  }
}
