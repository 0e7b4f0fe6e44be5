/*
 * Expects a map with a "CLASS" Class, an optional "BUNDLE" Bundle and an Int "REQUEST_CODE", and
 * passes them to the fragment's startActivity. A missing class or request code fails the cast.
 */
package app.ui.observers

import android.os.Bundle
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingFragment

class FragmentStartObserver<T>(val fragment: BaseBindingFragment<*, *>) : Observer<T> {
  
  override fun onChanged(t: T) {
    val data = t as Map<*, *>
    val clazz = data["CLASS"] as Class<*>
    val bundle = data["BUNDLE"] as Bundle?
    val requestCode = data["REQUEST_CODE"] as Int

    fragment.startActivity(clazz, bundle, requestCode)
  }
}
