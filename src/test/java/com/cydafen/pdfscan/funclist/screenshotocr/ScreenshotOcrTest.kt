package com.cydafen.pdfscan.funclist.screenshotocr

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUiAutomation
import java.io.File

/** H4: global OCR turned on from the scan tab; its floating entry opens screenshot OCR, which crops the captured screen, then recognises it or saves it for the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotOcrTest {
    @Test
    fun theCroppedScreenIsRecognisedOrSaved() {
        val (device, main) = startMain()
        device.waitFor("the scan tab", 5000) { main.findViewById<View>(R.id.open_global_ocr)?.isShown == true }
        main.findViewById<View>(R.id.open_global_ocr)!!.performClick()
        assertTrue(ScreenshotManager.isEnable())
        // without the button the scan tab's header still spans the tab
        device.settle(300)
        val header = main.findViewById<View>(R.id.file_scan_root)!!.parent as View
        assertEquals((header.parent as View).width, header.width)
        main.window.decorView.findViewById<View>(R.id.screenshot_ocr_entry)!!.performClick()
        device.step()
        val ocr = device.top(ActivityScreenshotOcr2::class.java)
        // the screen beneath shows through the translucent crop screen: it is paused, not stopped
        assertEquals(Lifecycle.State.STARTED, main.lifecycle.currentState)

        // a frame dragged over the middle of the screen at once (the guide still there), with its menu bar
        val crop = ocr.binding.cropView
        val down = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 2f, MotionEvent.ACTION_UP to 3f)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, crop.width * at / 4, crop.height * at / 4, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            ShadowUiAutomation.injectInputEvent(event)
        }
        device.step()
        assertEquals(View.VISIBLE, ocr.binding.screenOcrMenubar.visibility)
        ocr.binding.immediatelyOcr.performClick()
        device.waitFor("the recognised text", 60000) { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.auto_typesetting_content)?.text?.isNotEmpty() == true }
        // the app's text under the frame, none of the crop screen's own (its guide)
        val text = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.auto_typesetting_content)!!.text.toString()
        assertTrue(text, text.contains("Text recognition") && !text.contains("Drag"))
        ShadowDialog.getLatestDialog().dismiss()

        ocr.binding.screenshotGuideRoot.performClick()
        ocr.binding.saveAndOcr.performClick()
        device.waitFor("the picture editor", 20000) { device.top() is ImgProcessActivity }
        assertTrue(File(DirsDefine.imagesDir).listFiles()!!.any { it.name.endsWith(".jpg") && it.length() > 0 })
    }
}
