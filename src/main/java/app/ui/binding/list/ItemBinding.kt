/*
 * Pairs an item bind callback with a binding variable id and a layout resource, both 0 until set.
 */
package app.ui.binding.list

import androidx.annotation.LayoutRes

class ItemBinding<T>(val itemCallback: ItemBindCallback<T>) {
  var bindingVariable = 0
  
  @LayoutRes
  var layoutRes = 0
}
