package com.cydafen.mlkit.core

import android.app.Activity

/**
 * The OCR module's shared state: [modelChecker] makes sure the recognition model is present
 * before a recognition starts (none is set when the model ships with the engine).
 */
object MlkitCore {
    var modelChecker: ModelChecker? = null

    interface ModelChecker {
        fun checkModel(activity: Activity, complete: (Boolean) -> Unit)
    }
}
