/*
 * Creates one editor page per picture and passes only its position, so each page finds its picture
 * by index in the view model's list.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydafen.pdfscan.funclist.imgprocess.edit.ui.EditPageFragment

/** The editor's pages, one [EditPageFragment] per picture of the view model's list. */
class PageAdapter(fragmentActivity: FragmentActivity, private val activity: ImgProcessActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * The count is read live from imageList each time the pager asks for it.
     */
    override fun getItemCount(): Int = activity.getViewModel().imageList.size

    override fun createFragment(position: Int): Fragment = EditPageFragment.newInstance(position)
}
