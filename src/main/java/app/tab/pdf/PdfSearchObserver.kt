/*
 * When the observed value differs from this fragment's tabName, and null always differs, the
 * fragment leaves its editing state. It hides the bottom bar, turns off editing in the category
 * adapter, resets and redraws the adapter, sets bottomBarVisible to false and resets the adapter
 * again.
 */
package app.tab.pdf

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.tabpdf.PdfAllFragment

class PdfSearchObserver(private val fragment: PdfAllFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t != fragment.tabName) {
            fragment.hideBottomBar()
            fragment.categoryAdapter.apply {
                isEditing = false
                reset()
                notifyDataSetChanged()
            }

            fragment.viewModel.bottomBarVisible.value = false
            fragment.categoryAdapter.reset()
        }
    }
}
