/*
 * Dialog action that dismisses the dialog and then opens the multi-edit screen for the archive it
 * was built with.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.multiedit.MultiEditActivity

class OpenMultiEditCallback(
    private val activity: PDFActivity,
    private val archive: ArchiveResponse
) : (AppCompatDialog) -> Unit {

    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
        MultiEditActivity.start(activity, archive)
    }
}
