/*
 * A single shared click listener whose onClick does nothing.
 */
package app.tab.pdf

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
