/*
 * Empties the PDF tab's search field on click. viewBinding must be non-null at that time, or the
 * !! throws.
 */
package app.tab.pdf

import android.view.View
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment

class ClearSearchClickListener(private val fragment: TabPdfFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewBinding!!.tabpdfEdittextSearch.text.clear()
    }
}
