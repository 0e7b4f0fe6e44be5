/*
 * Passes each change of the loading flag, with the fragment it was built for, to
 * PdfAllFragment.toggleBottomBar.
 */
package app.tab.pdf

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabpdf.PdfAllFragment

class PdfLoadingObserver(private val fragment: PdfAllFragment) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        PdfAllFragment.toggleBottomBar(fragment, isLoading)
    }
}
