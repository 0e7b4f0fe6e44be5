/*
 * After each edit of the search field, this passes the new text to searchCurrentTab on the PDF
 * fragment. The before-change and on-change callbacks do nothing.
 */
package app.tab.pdf

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment

class SearchTextWatcher(private val fragment: TabPdfFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = with(fragment) {
        searchCurrentTab(s.toString())
        // For example, typing "a" shows the clear button, and deleting back to empty text sets it
        // to GONE, so it takes no layout space. viewBinding must be non-null.
        viewBinding!!.clearSearchText.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
