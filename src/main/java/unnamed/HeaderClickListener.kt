/*
 * Each instance is bound by id to one header control and starts that feature on click. Every id
 * except 3 then reports a named event.
 */
package unnamed

import android.app.Activity
import android.view.View
import app.stats.EventReporter
import com.health666.converter.R
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.screenshotocr.ScreenshotManager
import com.cydafen.pdfscan.funclist.usehelp.UseHelper
import lib.app.main.func.screenshot.ScreenshotFloatEntry

/** The scan tab header: 0 file scan, 1 OCR, 2 turn on global OCR, 3 table OCR help, 4 translate. */
class HeaderClickListener(val id: Int, val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id outside 0 to 4 does nothing.
        when (id) {
            0 -> {
                // Ids 0, 1 and 4 open the same camera screen and differ only in the picture mode
                // passed.
                CameraActivity.start(activity, Mode.PictureMode.FILE_SCAN)
                EventReporter.report("文件扫描")
            }
            1 -> {
                CameraActivity.start(activity, Mode.PictureMode.OCR)
                EventReporter.report("文字识别")
            }
            2 -> {
                // Screenshot recognition is switched on before the floating entry is shown.
                ScreenshotManager.setEnable(true)
                ScreenshotFloatEntry.show(activity)
                // The tapped control is hidden once the feature is on; nothing is hidden when v is
                // null.
                v?.visibility = View.GONE
                EventReporter.report("开启全局识别")
            }
            // Id 3 only shows a help dialog and reports no event.
            3 -> UseHelper.showCommonHelpDlg(activity, R.string.excel_ocr_help_tip, null)
            4 -> {
                CameraActivity.start(activity, Mode.PictureMode.TRANSLATE_OCR)
                EventReporter.report("拍照翻译")
            }
        }
    }
}
