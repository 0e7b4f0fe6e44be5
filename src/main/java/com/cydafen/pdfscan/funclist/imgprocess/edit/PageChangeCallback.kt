package com.cydafen.pdfscan.funclist.imgprocess.edit

import androidx.viewpager2.widget.ViewPager2

/** Keeps the view model's selected picture, and the filter strip's thumbnails, on the page shown. */
class PageChangeCallback(private val activity: ImgProcessActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val vm = activity.getViewModel()
        vm.selectedIndex = position
        activity.binding.imgEditFilterRecyclerview.adapter.update(vm.imageList[position])
        activity.binding.titleBar.setTitle("${position + 1}/${vm.imageList.size}")
    }
}
