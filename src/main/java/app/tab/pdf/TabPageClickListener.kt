/*
 * Moves the PDF tab view pager to the position given at construction when the view is clicked.
 * viewBinding must be non-null.
 */
package app.tab.pdf

import android.view.View

class TabPageClickListener(
    private val adapter: TabPdfPagerAdapter, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.viewBinding!!.tabScanViewpager.currentItem = position
    }
}
