/*
 * Hands a given file path, with the activity and 0, to the app-wide share wrapper.
 */
package com.cydafen.pdfscan.funclist.pdf

import com.cydafen.pdfscan.funclist.common.GCoreWrapper

class ShareAction(private val activity: PDFActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        GCoreWrapper.instance.shareWrapper.shareFile(activity, it, 0)
    }
}
