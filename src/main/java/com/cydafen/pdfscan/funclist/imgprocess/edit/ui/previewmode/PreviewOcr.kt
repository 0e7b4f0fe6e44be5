/*
 * Ends the OCR preview: the pictures are compressed first, and only on success do their edit
 * paths, with the translate flag, go to text recognition and the editor close.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode

import android.view.View
import com.cydafen.mlkit.ocr.OcrScanActivity
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil

/** The preview of an OCR scan: the edited pictures go to text recognition. */
open class PreviewOcr : ModePreviewFragment() {
    /**
     * Read when saving; false asks for recognition only, and PreviewTranslateOcr overrides it to
     * true.
     */
    open val translate = false

    override fun saveView(): View = binding.ocrSaveText

    override fun save() {
        val activity = imgActivity
        val pictures = imgVM.imageList
        ImgDisposeUtil.executeTask(task = {
            ImgDisposeUtil.compressPictures(pictures, null)
        }, onSuccess = {
            OcrScanActivity.startActivity(activity, ArrayList(pictures.map { it.editInfo.editPath }), translate)
            activity.finish()
        })
    }
}
