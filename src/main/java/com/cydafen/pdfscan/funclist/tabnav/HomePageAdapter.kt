/*
 * Gives ViewPager2 one fragment per entry of tabs, choosing the fragment class from the TabName at
 * that position. It keeps weak references to the pages it creates so callers can reach a live page
 * through getFragment. Both getItemCount and createFragment read tabs, so TabNavigator fills it
 * before attaching the adapter.
 */
package com.cydafen.pdfscan.funclist.tabnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment
import com.cydafen.pdfscan.funclist.tabme.MeFragment
import com.cydafen.pdfscan.funclist.tabpdf.TabPdfFragment
import com.cydafen.pdfscan.funclist.tabpdftool.ToolFragment
import com.cydafen.pdfscan.funclist.tabscan.ScanFragment
import java.lang.ref.WeakReference

class HomePageAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

    /**
     * Weak references let the framework drop pages. getFragment then returns null, as it does for
     * positions never created. A position that is created again overwrites its entry.
     */
    private val fragmentRefs = HashMap<Int, WeakReference<BaseFragment>>()
    fun getFragment(index: Int): BaseFragment? {
        return fragmentRefs[index]?.get()
    }

    val tabs = mutableListOf<TabName>()

    override fun createFragment(position: Int): Fragment {

        val fragment: BaseFragment

        when (tabs[position]) {
            TabName.TAB_FILE -> fragment = TabPdfFragment()
            TabName.TAB_SCAN -> fragment = ScanFragment()
            TabName.TAB_TOOL -> fragment = ToolFragment()
            TabName.TAB_ME -> fragment = MeFragment()
            TabName.TAB_INVITE -> fragment = InviteFragment()
            else -> fragment = ScanFragment()
        }

        fragmentRefs[position] = WeakReference(fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

}
