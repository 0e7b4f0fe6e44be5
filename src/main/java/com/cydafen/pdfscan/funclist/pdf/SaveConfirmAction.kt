/*
 * Dialog callback that closes the dialog, shows a processing indicator, and passes the view
 * model's save to runAsync. Its callback finishes the activity and then dismisses the indicator.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.appcompat.app.AppCompatDialog

import com.health666.converter.R
import com.cydafen.pdfscan.common.runAsync

class SaveConfirmAction(
    private val activity: PDFActivity
) : Function1<AppCompatDialog, Unit> {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()

        activity.showLoading(
            activity.getString(R.string.common_processing)
        )

        val callback = {
            activity.finish()
            activity.dismissLoading()
        }

        runAsync({ activity.viewModel.save() }, { callback() })
    }
}
