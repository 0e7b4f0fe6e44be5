/*
 * On each value, which must be a String or the cast throws, dismisses any existing loadingDialog2,
 * replaces it with a new LoadingDialog and shows it.
 */
package app.ui.observers

import androidx.lifecycle.Observer
import com.cydafen.commonlib.ui.dialog.LoadingDialog
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity

class ActivityLoadingObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {
  override fun onChanged(t: T) {
    val msg = t as String
    activity.loadingDialog2?.dismiss()
    activity.loadingDialog2 = LoadingDialog(activity)
    activity.loadingDialog2?.show()
  }
}
