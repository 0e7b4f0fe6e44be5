/*
 * On each String value, replaces the fragment's loadingDialog with a new one and shows it.
 * requireContext throws if the fragment is not attached.
 */
package app.ui.observers

import androidx.lifecycle.Observer
import com.cydafen.commonlib.ui.dialog.LoadingDialog
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingFragment

class FragmentLoadingObserver<T>(val fragment: BaseBindingFragment<*, *>) : Observer<T> {
  override fun onChanged(t: T) {
    val msg = t as String
    fragment.loadingDialog?.dismiss()
    fragment.loadingDialog = LoadingDialog(fragment.requireContext())
    fragment.loadingDialog?.show()
  }
}
