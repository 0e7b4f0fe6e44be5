/*
 * Click handler that reports the chosen image scale and compression settings to a callback, then
 * closes the dialog.
 */
package g.a.a.a.p.scaledialog

import android.view.View
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.itextpdf.PDFImageScale
import com.cydafen.pdfscan.databinding.ImgSelectScaletypeBinding
import kotlin.jvm.internal.Ref

class ScaleTypeClickListener(
    private val callback: (pdfImageScale:PDFImageScale, compression:Boolean, compressLevel:Int) -> Unit,
    private val scaleRef:Ref.ObjectRef<*>,
    private val binding:ImgSelectScaletypeBinding,
    private val dialog:CommonDialog
): View.OnClickListener {
    /**
     * Reads the shared scale holder, the checkbox and the seek bar when the click happens, and
     * runs the callback before dismissing the dialog.
     */
    override fun onClick(view: View) {
        // Throws ClassCastException if the element is not a PDFImageScale.
        callback(scaleRef.element as PDFImageScale,
            binding.compressCheckbox.isChecked,
            binding.compressSeekBar.progress)
        dialog.dismiss()
    }
}
