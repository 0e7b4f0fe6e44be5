package app.tools.scan.features.pdf

import android.view.View
import com.cydafen.pdfscan.funclist.pdf.PdfConvertResultActivity
import unnamed.PdfConvertResultClickListener

/** A long press on the result's name copies it, as a tap does. */
class ConvertResultLongClickListener(private val activity: PdfConvertResultActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        PdfConvertResultClickListener(2, activity).onClick(view)
        return true
    }
}
