/*
 * Ends the table-scan preview: the pictures are compressed first, and only on success do their
 * edit paths go to table recognition and the editor close.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.ui.previewmode

import android.view.View
import com.cydafen.mlkit.excelocr.ExcelOcrScanActivity
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil

/** The preview of a table scan: the edited pictures go to table recognition. */
class PreviewExcelOcr : ModePreviewFragment() {
    override fun saveView(): View = binding.excelOcrSaveText

    override fun save() {
        // Taken before the task starts so the success callback needs nothing more from the
        // fragment.
        val activity = imgActivity
        val pictures = imgVM.imageList
        ImgDisposeUtil.executeTask(task = {
            ImgDisposeUtil.compressPictures(pictures, null)
        }, onSuccess = {
            ExcelOcrScanActivity.startActivity(activity, ArrayList(pictures.map { it.editInfo.editPath }))
            activity.finish()
        })
    }
}
