/*
 * LiveData observer that finishes the activity on every value. A non-null value must be an Intent,
 * and it is first set as RESULT_OK result data.
 */
package app.ui.observers

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity

class ActivityFinishObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {
  override fun onChanged(t: T) {
    val intent = t as Intent?
    intent?.let {
      activity.setResult(Activity.RESULT_OK, it)
    }
    activity.finish()
  }
}
