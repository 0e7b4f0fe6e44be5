/*
 * Refreshes the fragment's bottom panel on every list change, including a change to null. The list
 * contents are never read.
 */
package app.tab.pdf

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabpdf.PdfAllFragment

class PdfListObserver(private val fragment: PdfAllFragment) : Observer<ArrayList<*>> {
    override fun onChanged(t: ArrayList<*>?) {
        PdfAllFragment.refreshBottomPanel(fragment)
    }
}
