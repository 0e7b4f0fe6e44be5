/*
 * Closes the PDF conversion result screen when its back button is clicked.
 */
package app.tools.scan.features.pdf

import android.view.View
import com.cydafen.pdfscan.funclist.pdf.PdfConvertResultActivity

/** The result screen's back button. */
class ConvertResultBackClickListener(private val activity: PdfConvertResultActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
