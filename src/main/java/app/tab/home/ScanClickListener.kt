/*
 * A single shared click listener that opens the scan screen with the clicked view's context.
 */
package app.tab.home

import android.view.View
import com.cydafen.pdfscan.funclist.tabscan.ScanActivity

object ScanClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ScanActivity.startActivity(v.context)
    }
}
