/*
 * Handles the result of turning PDF pages into pictures. The first runAsync block archives the
 * produced image paths, and its result goes to the second block. That block hides the activity's
 * loading indicator and, if an archive came back, shows the completion dialog for it.
 */
package com.cydafen.pdfscan.funclist.pdf

import g.a.a.a.p.pdf.PDFResult
import app.base.main.func.convert.scaledialog.listener.ResultListener
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil

class ConvertPictureCallback(
    private val activity: PDFActivity
) : ResultListener<ArrayList<String>> {

    override fun onResult(result: PDFResult<ArrayList<String>>) {
        runAsync({
            // result.data must be non-null here, or the call throws before any archiving.
            ImgDisposeUtil.archivePaths(FileType.PDF_2_PIC, archiveId = "", filePaths = result.data!!)
        }, { archiveResult ->
            activity.dismissLoading()
            // A null archive result only hides the loading indicator, and no dialog appears.
            if (archiveResult != null) {
                activity.pdf2PicCompleteDialog(archiveResult.archive!!)
            }
        })
    }
}
