/*
 * Runs blocks on the main thread after a delay, through one Handler tied to the main Looper.
 */
package com.cydafen.commonlib.util

import android.os.Handler
import android.os.Looper

/** The main thread's Handler. */
object MainHandler {
    val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMs: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMs)
    }
}
