/*
 * Called to bind one list item, given its ItemBinding, position and item.
 */
package app.ui.binding.list

interface ItemBindCallback<T> {
  fun onBind(binding: ItemBinding<T>, position: Int, item: T)
}
