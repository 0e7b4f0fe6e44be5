/*
 * Observes the watermark enabled flag and sets the button text to the remove label when it is
 * true, or to the add label when it is false or null.
 */
package app.file.uripath

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.fileshare.ImgAddWatermarkActivity

class WatermarkToggleObserver(private val activity: ImgAddWatermarkActivity)
    : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        val text =
        if (it == true) {
            activity.getString(com.health666.converter.R.string.common_remove_watermark)
        } else {
            activity.getString(com.health666.converter.R.string.common_add_watermark)
        }

        activity.viewBinding.addWatermarkText.text = text
    }
}
