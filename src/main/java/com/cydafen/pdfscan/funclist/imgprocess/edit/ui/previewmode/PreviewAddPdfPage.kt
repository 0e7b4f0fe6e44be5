package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode

import android.view.View
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity

/** The preview of pages to add to a PDF: the edited pictures go back to the caller's callback. */
class PreviewAddPdfPage : ModePreviewFragment() {
    override fun saveView(): View = binding.addPdfPageLayout

    override fun save() {
        val activity = imgActivity
        val pictures = imgVM.imageList
        ImgDisposeUtil.executeTask(task = {
            ImgDisposeUtil.compressPictures(pictures, null)
        }, onSuccess = {
            ImgProcessActivity.callback?.invoke(pictures)
            activity.finish()
        })
    }
}
