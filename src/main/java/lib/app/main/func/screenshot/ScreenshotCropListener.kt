package lib.app.main.func.screenshot

import android.graphics.RectF
import com.cydafen.commonlib.ui.widget.CropView
import com.cydafen.pdfscan.funclist.screenshotocr.ActivityScreenshotOcr2
import com.cydafen.pdfscan.funclist.screenshotocr.ActivityScreenshotOcr2.Companion.hideMenuBarFrom
import com.cydafen.pdfscan.funclist.screenshotocr.ActivityScreenshotOcr2.Companion.positionMenuBarFrom

/** A finished crop drag places the menu bar by the crop, or hides it when nothing is cropped. */
class ScreenshotCropListener(private val activity: ActivityScreenshotOcr2) : CropView.CropListener {
    override fun onCropChanged(cropRect: RectF) {
        if (cropRect.isEmpty) {
            activity.hideMenuBarFrom()
        } else {
            activity.positionMenuBarFrom(cropRect)
        }
    }
}
