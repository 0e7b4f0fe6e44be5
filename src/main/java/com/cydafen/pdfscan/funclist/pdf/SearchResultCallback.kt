/*
 * Handles a search result given as a page index. A value of -1 means no match and shows a tip; any
 * other value makes the PDF view jump there.
 */
package com.cydafen.pdfscan.funclist.pdf

import app.log.AppLog
import app.core.common.ToastUtil
import com.health666.converter.R

class SearchResultCallback(
    private val activity: PDFActivity
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // The raw value is logged before branching, including -1.
        AppLog.info(PDFActivity.TAG, "search result it = $it")
        if (it == -1) {
            ToastUtil.show(R.string.pdf_search_empty_tip)
        } else {
            activity.viewBinding.pdfView.jumpTo(it)
        }
    }
}
