/*
 * Converts the previewed PDF to Word through ToolHelper when the button is clicked.
 */
package app.tools.scan.features.pdf

import android.view.View
import com.cydafen.pdfscan.funclist.pdf.PdfPreViewActivity
import com.cydafen.pdfscan.funclist.tabpdftool.ToolHelper

/** The preview's PDF-to-Word button. */
class PreviewClearClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity comes from the clicked view, so one stateless INSTANCE serves every such
        // button.
        val activity = view.context as PdfPreViewActivity
        ToolHelper.pdfToWord(activity, activity.vm.pdfPath)
    }

    companion object {
        @JvmField val INSTANCE = PreviewClearClickListener()
    }
}
