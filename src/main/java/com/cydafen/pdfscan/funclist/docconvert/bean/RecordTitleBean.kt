/*
 * Builds a localized group title from a record status, computed once when the object is created.
 */
package com.cydafen.pdfscan.funclist.docconvert.bean

import app.util2.AppUtil
import com.health666.converter.R

class RecordTitleBean(val status: Int, var number: Int){

    var title: String = setTitleText(status)

    private fun setTitleText(status: Int): String {
        // Status 3 gives success, 1 and 2 give in progress, and any other value, including 0,
        // gives failed.
        return when (status) {
            3 -> AppUtil.getContext().getString(R.string.convert_success)
            1, 2 -> AppUtil.getContext().getString(R.string.convert_doing)
            else -> AppUtil.getContext().getString(R.string.convert_failed)
        }
    }
}
