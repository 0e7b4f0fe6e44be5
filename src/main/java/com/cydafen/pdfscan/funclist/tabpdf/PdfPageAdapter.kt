/*
 * Supplies ViewPager2 pages for a list of tab titles, choosing each page's fragment by comparing
 * the title with three string resources. Any other title produces a PdfAllFragment that receives
 * the title as its "tabname" argument. Each created fragment is recorded by position behind a weak
 * reference, so the map does not keep a page alive once the pager drops it.
 */
package com.cydafen.pdfscan.funclist.tabpdf

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health666.converter.R
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.funclist.tabfile.FileFragment
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class PdfPageAdapter(
    val activity: FragmentActivity,
    fm: FragmentManager,

    private val tabDataList: ArrayList<String>
) :
    FragmentStateAdapter(fm, activity.lifecycle) {
    /**
     * An entry is overwritten whenever its position's fragment is created again, and an entry may
     * hold a reference that has already been cleared.
     */
    var fragmentRefs = HashMap<Int, WeakReference<BaseFragment>>()

    override fun createFragment(position: Int): Fragment {
        val tabName = tabDataList[position]

        val fragment =
            when (tabName) {
                // Titles are compared with localized strings, so tabDataList must be built from
                // the same resources for these branches to match.
                activity.getString(R.string.pdf_recent) -> {
                    PdfRecentFragment()
                }
                activity.getString(R.string.common_scan) -> {
                    FileFragment()
                }
                activity.getString(R.string.common_collect) -> {
                    PdfCollectFragment()
                }
                else -> {
                    PdfAllFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                "tabname",
                                tabDataList[position]
                            )
                        }
                    }
                }
            }
        fragmentRefs[position] = WeakReference(fragment)

        return fragment
    }

    override fun getItemCount(): Int {
        return tabDataList.size
    }
}
