/*
 * Runs when the activity receives a new intent. It repeats the startup step: only in landscape
 * does it schedule a delayed zoom adjustment for the current configuration.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Intent
import android.content.res.Configuration
import app.base.common.util.RenameFileRequest as DelayHelper

class OnNewIntentLambda(
    private val activity: PDFActivity,
    private val intent: Intent) : () -> Unit {

    override fun invoke() {
        // In landscape, re-apply the current configuration after a short delay
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DelayHelper.runDelayed(500) {
                // The configuration is fetched when the delay ends, not when the step is
                // scheduled. In portrait nothing is scheduled at all.
                activity.adjustZoomForOrientation(
                    activity.resources.configuration
                )
            }
        }

    }
}
