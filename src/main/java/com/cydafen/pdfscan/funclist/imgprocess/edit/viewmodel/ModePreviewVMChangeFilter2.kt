/*
 * Function object used as changeFilter's onSuccess; it forwards the finished bitmap unchanged to
 * the caller's callback.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import android.graphics.Bitmap

class ModePreviewVMChangeFilter2(callback: (Bitmap) -> Unit) : (Bitmap) -> Unit {
    private val callback: (Bitmap) -> Unit = callback

    override fun invoke(bitmap: Bitmap) {
        callback(bitmap)
    }
}
