package com.cydafen.pdfscan.funclist.imgprocess.edit.dataex

import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.core.Scanner

/** One filter of the filter strip: its label, its type and the picture its thumbnail shows. */
class FilterBeanEx(val name: String, val filterType: Scanner.FilterType, var scanBean: PictureBean?) {
    var isSelected = false
}
