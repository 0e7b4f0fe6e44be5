/*
 * On click, passes the fragment's context to AndroidDataFileUtil.deleteAndroidData. requireContext
 * throws if the fragment is not attached to a context at that moment.
 */
package app.tab.pdf

import android.view.View
import com.cydafen.commonlib.util.AndroidDataFileUtil
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment

class ClearDataClickListener(private val fragment: TabPdfFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidDataFileUtil.deleteAndroidData(fragment.requireContext())
    }
}
