package com.cydafen.pdfscan.funclist.screenshotocr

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

        // the whole screen at once (the guide still there)
        device.tap(ocr.binding.screenshotFullscreen)
        device.waitFor("the recognised text", 60000) { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.auto_typesetting_content)?.text?.isNotEmpty() == true }
        // the app's text, none of the crop screen's own (its guide and buttons)
        val text = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.auto_typesetting_content)!!.text.toString()
        assertTrue(text, text.contains("Text recognition") && !text.contains("Drag") && !text.contains("Whole"))
        ShadowDialog.getLatestDialog().dismiss()

        ocr.binding.screenshotGuideRoot.performClick()
        ocr.binding.saveAndOcr.performClick()
        device.waitFor("the picture editor", 20000) { device.top() is ImgProcessActivity }
        assertTrue(File(DirsDefine.imagesDir).listFiles()!!.any { it.name.endsWith(".jpg") && it.length() > 0 })
    }
}
