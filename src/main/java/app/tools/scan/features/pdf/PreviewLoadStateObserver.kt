package app.tools.scan.features.pdf

import android.view.View
import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.pdf.HideBubbleAction
import com.cydafen.pdfscan.funclist.pdf.PdfPreViewActivity
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPreviewVM
import com.health666.converter.R

/** Loading while the pages render; then the page count shows for a while, or the screen closes when rendering failed. */
class PreviewLoadStateObserver(val activity: PdfPreViewActivity) : Observer<PdfPreviewVM.LoadState> {
    override fun onChanged(state: PdfPreviewVM.LoadState) {
        when (state) {
            PdfPreviewVM.LoadState.START -> activity.showLoading(activity.getString(R.string.common_processing))
            PdfPreviewVM.LoadState.SUCCESS -> {
                activity.binding.txtBubble.visibility = View.VISIBLE
                HideBubbleAction(this).invoke()
            }
            PdfPreviewVM.LoadState.FAIL -> {
                activity.dismissLoading()
                activity.finish()
            }
        }
    }
}
