package app.tools.scan.features.pdf

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.pdf.PdfPreViewActivity

/** Shows the rendered pages in the preview list. */
class PreviewPagesObserver(private val activity: PdfPreViewActivity) : Observer<List<String>> {
    override fun onChanged(pages: List<String>) {
        activity.adapter.update(pages)
        activity.binding.txtBubble.text = pages.size.toString()
    }
}
