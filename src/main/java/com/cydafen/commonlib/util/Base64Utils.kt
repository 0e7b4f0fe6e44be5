package com.cydafen.commonlib.util

import android.util.Base64

object Base64Utils {
    /** Text that is not Base64 gives no bytes. */
    fun decode(text: String): ByteArray = try {
        Base64.decode(text, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        ByteArray(0)
    }
}
