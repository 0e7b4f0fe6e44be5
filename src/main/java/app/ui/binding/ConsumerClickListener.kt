/*
 * Long-click listener that passes the view to the holder's consumer when one is set, and always
 * returns true so the long click counts as handled.
 */
package app.ui.binding

import android.view.View
import app.ui.binding.consumer.ConsumerHolder

class ConsumerClickListener(private val consumerHolder: ConsumerHolder<View>) :
  View.OnLongClickListener {
  override fun onLongClick(v: View): Boolean {
    consumerHolder?.let {
      if (it.consumer != null) {
        it.consumer!!.call(v)
      }
    }
    
    return true
  }
}
