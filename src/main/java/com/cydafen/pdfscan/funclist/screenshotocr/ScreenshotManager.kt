package com.cydafen.pdfscan.funclist.screenshotocr

import app.storage.KeyValueStore

/** The screenshot OCR (global OCR) entry: whether the user has turned it on. */
object ScreenshotManager {
    private const val KEY_ENABLE = "key_screenshot_ocr_enable"

    fun isEnable(): Boolean = KeyValueStore.getDefault().getBoolean(KEY_ENABLE, false)

    fun setEnable(enable: Boolean) = KeyValueStore.getDefault().putBoolean(KEY_ENABLE, enable)
}
