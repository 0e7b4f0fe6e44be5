package com.cydafen.pdfscan.funclist.screenshotocr

import android.content.Intent
import android.graphics.Bitmap
import android.media.Image
import app.storage.KeyValueStore
import app.util2.AppUtil
import screencapture.ScreenCapture

/**
 * The screenshot OCR (global OCR) entry: whether the user has turned it on, and the screen
 * capture that ActivityScreenshotOcr2 asks for.
 */
object ScreenshotManager {
    private const val KEY_ENABLE = "key_screenshot_ocr_enable"

    val projectionManager: ScreenCapture? by lazy { ScreenCapture(AppUtil.getContext()) }
    var screenFinishCallback: ((Image) -> Unit)? = null

    fun isEnable(): Boolean = KeyValueStore.getDefault().getBoolean(KEY_ENABLE, false)

    fun setEnable(enable: Boolean) = KeyValueStore.getDefault().putBoolean(KEY_ENABLE, enable)

    /** Captures the screen with the grant the capture prompt handed back. */
    fun startCapture(data: Intent) {
        projectionManager?.capture(data) { image ->
            screenFinishCallback?.invoke(image)
            image.close()
        }
    }

    fun imageToBitmap(image: Image): Bitmap {
        val plane = image.planes[0]
        val rowPadding = plane.rowStride - plane.pixelStride * image.width
        val bitmap = Bitmap.createBitmap(
            image.width + rowPadding / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888
        )
        bitmap.copyPixelsFromBuffer(plane.buffer)
        return if (rowPadding == 0) bitmap else Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
    }
}
