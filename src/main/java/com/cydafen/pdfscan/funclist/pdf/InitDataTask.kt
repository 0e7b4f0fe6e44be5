package com.cydafen.pdfscan.funclist.pdf

import android.content.res.Configuration
import app.base.common.util.RenameFileRequest as DelayHelper

/**
 * Startup task that schedules a zoom adjustment for the current configuration, but only if the
 * activity is in landscape.
 */
class InitDataTask(private val activity: PDFActivity) : ()-> Unit{
    override fun invoke() {
        // In landscape, re-apply the current configuration after a short delay
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DelayHelper.runDelayed(500) {
                // The configuration is read again when the delay ends, so a rotation during the
                // wait is what gets applied.
                val config = activity.resources.configuration
                activity.adjustZoomForOrientation(config)
            }
        }
    }
}
