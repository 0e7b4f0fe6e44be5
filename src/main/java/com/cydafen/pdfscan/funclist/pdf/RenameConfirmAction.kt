/*
 * Dialog callback that renames the open PDF to the typed name plus .pdf in the same folder and
 * records it as a recent file. It then finishes the activity, first saving through runAsync when
 * the document has edits.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.text.TextUtils
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog

import com.health666.converter.R
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.funclist.common.GCoreWrapper

import app.core.common.ToastUtil
import app.util2.file.FileCleaner

class RenameConfirmAction(
    private val activity: PDFActivity,
    private val inputFileNameET: EditText
) : Function1<AppCompatDialog, Unit> {
    override fun invoke(dialog: AppCompatDialog) {
        val input = inputFileNameET.editableText.toString().trim()
        val trim = StringBuilder().append(
            input
        ).append(".pdf").toString()
        // Emptiness is checked after trimming, so a name made only of spaces is rejected and the
        // dialog stays open.
        if (TextUtils.isEmpty(input)) {
            ToastUtil.show(R.string.public_inputEmpty)
            return
        }

        dialog.dismiss()

        val viewModel = activity.viewModel

        // get full name(include full path and ext)
        val name = viewModel.filePath!!.run {
            // Keeps the folder and its trailing slash; for example, /a/b/doc.pdf with input x
            // becomes /a/b/x.pdf.
            substring(0, lastIndexOf("/") + 1)
        }.run {
            this + trim
        }

        FileCleaner.renameFile(viewModel.filePath ?: "", name)
        GCoreWrapper.instance.dataManager.updateRecentFile(name)

        // update view model data
        viewModel.filePath = name

        if (viewModel.isModified) {
            activity.showLoading(
                activity.getString(R.string.common_processing)
            )

            val callback = {
                activity.dismissLoading()
                activity.finish()
                ToastUtil.show(R.string.save_file_suc_tip)
            }

            // Save is handed to runAsync with the callback, which dismisses loading, finishes the
            // activity and shows the success toast.
            runAsync({ viewModel.save() }, { callback() })
        } else {
            activity.finish()
            ToastUtil.show(R.string.save_file_suc_tip)
        }
    }
}
