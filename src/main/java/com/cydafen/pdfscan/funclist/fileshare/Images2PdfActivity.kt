/*
 * Receives shared images and converts them into a single PDF before launching. handleFiles shows
 * loading and asks PdfClient to write the images to a new Convert path from DirsDefine. It then
 * waits for the listener. On success the PDF's file URI becomes the intent data and the callback
 * launches it. On failure a toast appears and the activity finishes.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.content.Intent
import android.net.Uri
import app.core.common.ToastUtil
import g.a.a.a.p.pdf.PDFResult
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.stats.EventReporter
import com.health666.converter.R
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import java.io.File

class Images2PdfActivity : AcceptFileBaseActivity() {
    override fun getTargetActivityName(): String {
        return PDFActivity::class.java.name
    }

    override fun handleFiles(intent: Intent, pathList: ArrayList<String>, intentCallBack: (Intent) -> Unit) {
        showLoading(getString(R.string.common_processing))

        PdfClient().run {
            convertImageToPdf(
                pathList,
                DirsDefine.createPdfPath(DirsDefine.PDFType.Convert, true),
                object : ResultListener<String> {
                    override fun onResult(result: PDFResult<String>) {
                        try {
                            // Dismissed first so the loading dialog goes away on both success and
                            // failure.
                            dismissLoading()
                            if (result.isSuccess) {
                                // A successful result is assumed to carry the output path; the !!
                                // throws otherwise.
                                intent.data = Uri.fromFile(File(result.data!!))
                                intentCallBack(intent)
                            } else {
                                ToastUtil.showToast(R.string.convert_failed)
                                finish()
                            }
                        } catch (e: Exception) {
                            return
                        }
                    }
                },
                this@Images2PdfActivity
            )

        }
        // Runs right after starting the conversion, before its result is known.
        EventReporter.report("pic", pathList.size, "生成PDF")
    }

}
