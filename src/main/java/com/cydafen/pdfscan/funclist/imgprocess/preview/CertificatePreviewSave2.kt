/*
 * Forwards a save result unchanged to the callback given at construction, so a plain lambda serves
 * where this function type is expected.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import app.filetype.config.request.ImgDisposeResult

class CertificatePreviewSave2(callback: (ImgDisposeResult.Result) -> Unit) : (ImgDisposeResult.Result) -> Unit {

    private val callback = callback

    override fun invoke(value: ImgDisposeResult.Result) {
        callback(value)
    }
}
