/*
 * Adds a floating OCR button to screens as they resume. show is called from onActivityResumed, so
 * each return to a screen checks again. The button is removed when ScreenshotManager is disabled,
 * left alone when it is already there, and never put on the OCR screen itself.
 */
package lib.app.main.func.screenshot

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.UiUtils
import com.cydafen.pdfscan.funclist.screenshotocr.ActivityScreenshotOcr2
import com.cydafen.pdfscan.funclist.screenshotocr.ScreenshotManager
import com.health666.converter.R

/**
 * The floating global-OCR entry: while ScreenshotManager is enabled, each screen of the app shows
 * it, and a tap opens screenshot OCR. The main process registers it at the start; the scan tab's
 * "open global OCR" button shows it on its own screen at once.
 */
object ScreenshotFloatEntry : Application.ActivityLifecycleCallbacks {
    fun show(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val existing = decor.findViewById<View>(R.id.screenshot_ocr_entry)
        // If the feature was turned off after the button was added, the button is removed here,
        // before the checks below return.
        if (existing != null && !ScreenshotManager.isEnable()) {
            (existing.parent as? ViewGroup)?.removeView(existing)
        }
        // The id lookup runs again after a possible removal; a button that is still there means a
        // repeated resume adds no duplicate.
        if (activity is ActivityScreenshotOcr2 || !ScreenshotManager.isEnable() || decor.findViewById<View>(R.id.screenshot_ocr_entry) != null) {
            return
        }
        val entry = TextView(activity)
        entry.id = R.id.screenshot_ocr_entry
        entry.setText(R.string.common_ocr)
        entry.setTextColor(Color.WHITE)
        entry.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_blue))
        val padding = UiUtils.dpToPx(activity, 8f)
        entry.setPadding(padding, padding, padding, padding)
        entry.setOnClickListener { ActivityScreenshotOcr2.startActivity(activity) }
        // Added last to the window's decor view, the button is drawn over the screen's content, at
        // its right edge and vertical centre.
        decor.addView(entry, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /**
     * Only resume is used, so each screen gets the button again every time it returns to the
     * foreground.
     */
    override fun onActivityResumed(activity: Activity) = show(activity)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
