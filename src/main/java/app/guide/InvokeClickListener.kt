/*
 * Adapts a no-argument lambda to View.OnClickListener; the clicked view is ignored.
 */
package app.guide

import android.view.View

class InvokeClickListener(@JvmField val action: () -> Unit) : View.OnClickListener {
  override fun onClick(v: View?) {
    action()
  }
}
